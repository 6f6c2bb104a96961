package com.google.android.gms.cast.framework;

/** Stand-in for the Cast framework's CastStateListener. */
public interface CastStateListener {
    void onCastStateChanged(int state);
}
