package app.support;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for Play services' AIDL codec (com.google.android.gms.internal.*, not public). */
public final class ParcelHelper {
    private ParcelHelper() {}

    /** A leading int 0 means null; otherwise the value follows. */
    public static <T> T createParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
