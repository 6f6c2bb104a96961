package com.google.android.gms.cast.framework;

/** Stand-in for the Cast framework's CastState constants (play-services-cast-framework is served, but not in this build). */
public final class CastState {
    public static final int NO_DEVICES_AVAILABLE = 1;
    public static final int NOT_CONNECTED = 2;
}
