package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

import com.solvaro.ostalo.ServisPlayer;

/**
 * Klasa služi za obradu stanja aplikacije sa gledišta prednjeg koda aplikacije (Activity/Fragment).
 * Beleži da li je aplikacija pokrenuta (ON_START) ili zaustavljena (ON_STOP).
 */
public final class StartStopObserver implements LifecycleEventObserver {

    /**
     * The player whose inForeground flag follows this owner between ON_START and ON_STOP.
     */
    public final ServisPlayer player;

    public StartStopObserver(ServisPlayer radioPlayer) {
        this.player = radioPlayer;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        Intrinsics.checkNotNullParameter(this.player, "this$0");
        // Only ON_START and ON_STOP change the flag. Every other event keeps the last value, so a
        // paused but still started owner counts as foreground.
        if (event == Lifecycle.Event.ON_START) {
            this.player.inForeground = true;
        } else if (event == Lifecycle.Event.ON_STOP) {
            this.player.inForeground = false;
        }
    }
}
