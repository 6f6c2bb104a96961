package cast.internal;

import android.os.Parcel;
import android.os.Parcelable;

import cast.AppMetadata;

/** Stand-in for the Cast SDK's internal device status parcelable (play-services-cast is served; this keeps the name its callers use, not the library's). */
public class DeviceStatus implements Parcelable {
    public AppMetadata applicationMetadata;
    public double volume;
    public boolean muted;
    public double volumeStep;
    public int activeInputState;
    public int standbyState;
    public Object settings;

    public static final Creator<DeviceStatus> CREATOR = new Creator<DeviceStatus>() {
        @Override
        public DeviceStatus createFromParcel(Parcel in) {
            DeviceStatus status = new DeviceStatus();
            status.volume = in.readDouble();
            status.muted = in.readInt() != 0;
            status.activeInputState = in.readInt();
            status.applicationMetadata = in.readInt() == 0 ? null : AppMetadata.CREATOR.createFromParcel(in);
            status.standbyState = in.readInt();
            status.volumeStep = in.readDouble();
            return status;
        }

        @Override
        public DeviceStatus[] newArray(int size) { return new DeviceStatus[size]; }
    };

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeDouble(volume);
        out.writeInt(muted ? 1 : 0);
        out.writeInt(activeInputState);
        out.writeInt(applicationMetadata == null ? 0 : 1);
        if (applicationMetadata != null) applicationMetadata.writeToParcel(out, flags);
        out.writeInt(standbyState);
        out.writeDouble(volumeStep);
    }
}
