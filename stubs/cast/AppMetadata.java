/*
 * Only an id and a name are kept, written as two strings in that order; the Cast SDK's
 * ApplicationMetadata also carries images and supported namespaces.
 */
package cast;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/** Stand-in for the Cast SDK's ApplicationMetadata (play-services-cast is served; this keeps the name its callers use, not the library's): the application id and name. */
public class AppMetadata implements Parcelable {
    public final String applicationId;
    public final String name;

    public AppMetadata(String applicationId, String name) {
        this.applicationId = applicationId;
        this.name = name;
    }

    public static final Creator<AppMetadata> CREATOR = new Creator<AppMetadata>() {
        @Override
        public AppMetadata createFromParcel(Parcel in) { return new AppMetadata(in.readString(), in.readString()); }

        @Override
        public AppMetadata[] newArray(int size) { return new AppMetadata[size]; }
    };

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(applicationId);
        out.writeString(name);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AppMetadata && Objects.equals(applicationId, ((AppMetadata) o).applicationId) && Objects.equals(name, ((AppMetadata) o).name);
    }

    @Override
    public int hashCode() { return Objects.hash(applicationId, name); }
}
