package common;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import features.ApiFeature;

import googleapi.ApiConnection;

/** Stand-in for Play services' GmsClient (play-services-base is not served): the service a client binds to. */
public abstract class ServiceClient {
    protected ServiceClient(Context context, Looper looper, int serviceId, ClientSettings settings,
            ApiConnection.ConnectionCallbacks callbacks, ApiConnection.FailureListener failureListener) {
    }

    public abstract String getServiceDescriptor();

    public abstract String getStartServiceAction();

    public abstract IInterface createServiceInterface(IBinder binder);

    public int getMinApkVersion() {
        return 0;
    }

    public ApiFeature[] getRequiredFeatures() {
        return new ApiFeature[0];
    }
}
