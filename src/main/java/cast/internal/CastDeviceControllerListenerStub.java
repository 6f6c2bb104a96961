/*
 * Decodes binder transactions for the device controller listener into calls on
 * CastDeviceControllerListener. onTransact switches on the request code, reads the arguments in
 * the order the sender wrote them, and calls the matching abstract method. Codes 1 to 15 are
 * handled and return true; any other code returns false. Subclasses supply the callbacks.
 */
package cast.internal;

import android.os.Parcel;

import app.support.BinderStub;
import app.support.ParcelHelper;
import cast.AppMetadata;

public abstract class CastDeviceControllerListenerStub extends BinderStub implements CastDeviceControllerListener {

    public CastDeviceControllerListenerStub() {
        super("com.google.android.gms.cast.internal.ICastDeviceControllerListener");
    }

    @Override
    public final boolean onTransact(int requestCode, Parcel data, Parcel reply) {
        switch (requestCode) {
            case 1: {
                onOperationResult(data.readInt());
                return true;
            }
            case 2: {
                // Java evaluates arguments left to right, so the parcel is read as metadata,
                // application status, session id, then an int where any nonzero value means true.
                onApplicationConnected(ParcelHelper.createParcelable(data, AppMetadata.CREATOR),
                        data.readString(), data.readString(), data.readInt() != 0);
                return true;
            }
            case 3: {
                onStartApplicationResult(data.readInt());
                return true;
            }
            case 4: {
                // The string, double and int are read but not passed on, since
                // onDeviceDisconnected takes no arguments.
                data.readString();
                data.readDouble();
                data.readInt();
                onDeviceDisconnected();
                return true;
            }
            case 5: {
                onStatusMessage(data.readString(), data.readString());
                return true;
            }
            case 6: {
                // createByteArray reads a length-prefixed byte array that follows the namespace
                // string.
                onBinaryMessage(data.readString(), data.createByteArray());
                return true;
            }
            case 7: {
                onStandbyChanged(data.readInt());
                return true;
            }
            case 8: {
                onVolumeStatus(data.readInt());
                return true;
            }
            case 9: {
                onStopApplicationResult(data.readInt());
                return true;
            }
            case 10: {
                // The leading string is read and dropped; the request id is the long after it,
                // then the status int.
                data.readString();
                onAckReceived(data.readLong(), data.readInt());
                return true;
            }
            case 11: {
                // As in code 10, the leading string is dropped and only the long request id
                // reaches the callback.
                data.readString();
                onRequestReply(data.readLong());
                return true;
            }
            case 12: {
                onSessionChanged(ParcelHelper.createParcelable(data, ParcelableString.CREATOR));
                return true;
            }
            case 13: {
                onDeviceStatusUpdated(ParcelHelper.createParcelable(data, DeviceStatus.CREATOR));
                return true;
            }
            case 14: {
                onLaunchResult(data.readInt());
                return true;
            }
            case 15: {
                onSetMuteResult(data.readInt());
                return true;
            }
        }
        return false;
    }
}
