/*
 * Connects to the cast service through the GmsClient framework. It names the interface descriptor
 * and the bind action, wraps the binder the connection returns, and states the minimum service
 * version and the features the service must offer. Connection success and failure go to the two
 * callbacks passed in.
 */
package cast.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import cast.CastFeatures;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.GoogleApiClient;

public final class CastServiceClient extends GmsClient<IInterface> {

    public CastServiceClient(Context context, Looper looper, ClientSettings settings,
            GoogleApiClient.ConnectionCallbacks successCallback,
            GoogleApiClient.OnConnectionFailedListener failureCallback) {
        super(context, looper, 161, settings, successCallback, failureCallback);
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.cast.internal.ICastService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.cast.service.BIND_CAST_DEVICE_CONTROLLER_SERVICE";
    }

    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        // A null binder gives null instead of a proxy.
        if (binder == null) return null;
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.cast.internal.ICastService");
        // queryLocalInterface yields an object only when the binder lives in this process; an
        // existing CastServiceProxy is reused, otherwise the binder is wrapped in a new proxy.
        return localInterface instanceof CastServiceProxy ? (CastServiceProxy) localInterface : new CastServiceProxy(binder);
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public final Feature[] getRequiredFeatures() {
        return CastFeatures.ALL;
    }
}
