package t6;

import android.os.IInterface;

/** Stand-in for play-services-base's BaseGmsClient (served) under the names its callers use, which the library does not have: getProxy (getService), the bound service interface. */
public class BaseRequest {
    public IInterface service;

    public IInterface getProxy() { return service; }
}
