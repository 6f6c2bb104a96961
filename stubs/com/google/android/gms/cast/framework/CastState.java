package com.google.android.gms.cast.framework;

/** Stand-in for the Cast framework's CastState constants (no registry serves the SDK). */
public final class CastState {
    public static final int NO_DEVICES_AVAILABLE = 1;
    public static final int NOT_CONNECTED = 2;
}
