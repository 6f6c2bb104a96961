package com.google.android.gms.cast.framework;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Cast framework's CastContext: there is no Cast device on this machine, so the
 * state is NO_DEVICES_AVAILABLE and stays so; listeners hear it when they are added.
 */
public final class CastContext {
    private static CastContext instance;
    private final List<CastStateListener> listeners = new ArrayList<>();

    private CastContext() {
    }

    public static synchronized CastContext getSharedInstance(Context context) {
        if (instance == null) instance = new CastContext();
        return instance;
    }

    public int getCastState() {
        return CastState.NO_DEVICES_AVAILABLE;
    }

    public void addCastStateListener(CastStateListener listener) {
        listeners.add(listener);
        listener.onCastStateChanged(getCastState());
    }

    public void removeCastStateListener(CastStateListener listener) {
        listeners.remove(listener);
    }
}
