package cast.internal;

import android.os.IBinder;

import app.support.BinderProxy;

/**
 * Client stub for CastDeviceController on the application side.
 */
public final class CastDeviceControllerProxy extends BinderProxy {

    public CastDeviceControllerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.cast.internal.ICastDeviceController");
    }

    /**
     * Sends request code 1 with no arguments.
     */
    public final void sendPing() {
        // Sends request code 1 with an empty argument parcel. The receiving side must map code 1
        // to the same call.
        sendTransaction(1, obtainData());
    }
}
