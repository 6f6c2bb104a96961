package main;

import android.view.View;

import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.solvaro.GlavniActivity;

/** Shows the Cast button only while the cast state says devices are around. */
public final class CastStateObserver implements CastStateListener {
    public final GlavniActivity activity;

    public CastStateObserver(GlavniActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCastStateChanged(int state) {
        activity.binding.castDugme.setVisibility(state == CastState.NO_DEVICES_AVAILABLE ? View.GONE : View.VISIBLE);
    }
}
