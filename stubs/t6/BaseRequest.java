package t6;

import android.os.IInterface;

/** Stand-in for Play services' BaseGmsClient (play-services-base is not served): the bound service interface. */
public class BaseRequest {
    public IInterface service;

    public IInterface getProxy() { return service; }
}
