/*
 * Rebuilds a ParcelableString from a parcel by reading its string field and skipping any other
 * field.
 */
package cast.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads a ParcelableString back from the SafeParcel form its writeToParcel writes (field 2, the string). */
public final class ParcelableStringCreator implements Parcelable.Creator<ParcelableString> {
    @Override
    public ParcelableString createFromParcel(Parcel in) {
        // Returns the parcel position where this object's data ends, which bounds the loop.
        int end = SafeParcelReader.validateObjectHeader(in);
        String value = null;
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            // Fields with other ids are skipped; if field 2 is absent the value stays null.
            if (SafeParcelReader.getFieldId(header) == 2) value = SafeParcelReader.createString(in, header);
            else SafeParcelReader.skipUnknownField(in, header);
        }
        // Throws if reading went past the object's end.
        SafeParcelReader.ensureAtEnd(in, end);
        return new ParcelableString(value);
    }

    @Override
    public ParcelableString[] newArray(int size) {
        return new ParcelableString[size];
    }
}
