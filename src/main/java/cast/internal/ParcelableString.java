/*
 * Wraps a single string, which may be null, so it can cross a binder as a safe-parcelable object.
 * Reading goes through the creator held in CREATOR, and equality and hashing follow the wrapped
 * value.
 */
package cast.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Simple parcelable class which encapsulates a string.
 */
public final class ParcelableString extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ParcelableString> CREATOR = new ParcelableStringCreator();

    public final String value;

    public ParcelableString() {
        value = null;
    }

    public ParcelableString(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof ParcelableString)) {
            return false;
        }
        ParcelableString otherString = (ParcelableString) object;
        // Two wrappers are equal when CastUtils.equal finds their values equal, whatever their
        // identity.
        return CastUtils.equal(value, otherString.value);
    }

    @Override
    public final int hashCode() {
        // Hashing a one-element array of the value keeps hashCode consistent with equals; a null
        // value hashes to 31 * 1 + 0 = 31.
        return Arrays.hashCode(new Object[]{value});
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // finishObjectHeader needs the position returned here to close the object around field 2.
        int position = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 2, value, false);
        SafeParcelWriter.finishObjectHeader(out, position);
    }
}
