package app.ui;

import androidx.lifecycle.Observer;

import app.core.AppCoroutines;
import app.coroutines.BuildersKt;
import app.data.AppState;
import app.events.ListenerSet;
import app.playback.PlayerListener;
import app.util.Checks;

/**
 * dispatch ignores target, while onChanged requires target to be a StationsFragment.
 */
public final class RefreshObserver implements Observer, ListenerSet.ValueCallback {
    public final Object target;

    @Override
    public final void dispatch(Object object) {
        PlayerListener listener = (PlayerListener) object;
        listener.onPlaybackReset();
    }

    @Override
    public final void onChanged(final Object t) {
        StationsFragment fragment = (StationsFragment) this.target;
        Boolean it = (Boolean) t;
        Checks.checkParameterIsNotNull(fragment, "this$0");
        // Reloads only when cachedDuration is more than 1000 ms older than the current time.
        if (AppState.cachedDuration < System.currentTimeMillis() - 1000L) {
            BuildersKt.launch(com.google.gson.internal.t_2.b(AppCoroutines.backgroundDispatcher), new SveStaniceObserveCoroutine(fragment, null));
        }
    }

    public RefreshObserver(Object o) {
        super();
        target = o;
    }
}
