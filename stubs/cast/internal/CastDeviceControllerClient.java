package cast.internal;

import android.os.IInterface;

/**
 * Stand-in for the Cast SDK's client of ICastDeviceController (play-services-cast is served; its
 * internal classes have no public names), a BaseGmsClient of play-services-base: getService gives
 * the bound service interface, here without BaseGmsClient's connection checks.
 */
public class CastDeviceControllerClient {
    public IInterface service;

    public IInterface getService() { return service; }
}
