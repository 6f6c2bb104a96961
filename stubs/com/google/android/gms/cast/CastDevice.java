package com.google.android.gms.cast;

/** Stand-in for the Cast SDK's CastDevice (play-services-cast is not served); no device is ever found here. */
public class CastDevice {
}
