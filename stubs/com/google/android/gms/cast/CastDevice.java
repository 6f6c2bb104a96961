package com.google.android.gms.cast;

/** Stand-in for the Cast SDK's CastDevice (play-services-cast is served, but not in this build; its callers call none of its members); no device is ever found here. */
public class CastDevice {
}
