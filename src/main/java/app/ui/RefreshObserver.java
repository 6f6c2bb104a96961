/*
 * Serves two callback roles from one object. As a ListenerSet event, it calls onPlaybackReset on
 * each listener it is invoked with. As an observer, it launches SveStaniceObserveCoroutine for the
 * StationsFragment held in target on the IO dispatcher, ignoring the changed value.
 */
package app.ui;

import androidx.lifecycle.Observer;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.data.AppState;
import com.google.android.exoplayer2.util.ListenerSet;
import app.playback.PlayerListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * invoke ignores target, while onChanged requires target to be a StationsFragment.
 */
public final class RefreshObserver implements Observer, ListenerSet.Event {
    public final Object target;

    @Override
    public final void invoke(Object object) {
        // The argument is cast, so every listener in the set this event is sent to must be a
        // PlayerListener.
        PlayerListener listener = (PlayerListener) object;
        listener.onPlaybackReset();
    }

    @Override
    public final void onChanged(final Object value) {
        StationsFragment fragment = (StationsFragment) this.target;
        // A null target fails here with a null-argument error, before the time check runs.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Reloads only when mainScreenStart is more than 1000 ms older than the current time.
        if (AppState.mainScreenStart < System.currentTimeMillis() - 1000L) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SveStaniceObserveCoroutine(fragment).invoke(scope, continuation));
        }
    }

    public RefreshObserver(Object o) {
        super();
        target = o;
    }
}
