package com.google.android.gms.cast.framework;

/** Stand-in for the Cast framework's CastStateListener (play-services-cast-framework is served, but not in this build). */
public interface CastStateListener {
    void onCastStateChanged(int state);
}
