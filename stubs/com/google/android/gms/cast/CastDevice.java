package com.google.android.gms.cast;

/** Stand-in for the Cast SDK's CastDevice (play-services-cast is not served): a device id and name. */
public class CastDevice {
    public final String deviceId;
    public final String friendlyName;

    public CastDevice(String deviceId, String friendlyName) {
        this.deviceId = deviceId;
        this.friendlyName = friendlyName;
    }
}
