/*
 * Serves two callback roles from one object, chosen by how it is called. As a ListenerSet event,
 * kind 1 delivers the PlayerEvent held in target to a PlayerCallbacks.Callback, and any other kind
 * calls onPlaybackStopped on a PlayerListener. As a LiveData observer, onChanged ignores both kind
 * and the changed value and may launch IstorijaObserveCoroutine for the HistoryFragment held in
 * target.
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
import app.player.PlayerCallbacks;
import app.player.PlayerEvent;
import kotlin.jvm.internal.Intrinsics;

public final class ForwardingObserver implements Observer, ListenerSet.Event {
    public final Object target;
    public final int kind;

    @Override
    public final void invoke(Object object) {
        // target is read only for kind 1; for every other kind only the listener argument matters.
        switch (this.kind) {
            case 1:
                PlayerEvent event = (PlayerEvent) target;
                PlayerCallbacks.Callback callback = (PlayerCallbacks.Callback) object;
                callback.onEvent(event);
                return;
            default:
                PlayerListener listener = (PlayerListener) object;
                listener.onPlaybackStopped();
                return;
        }
    }

    @Override
    public final void onChanged(final Object value) {
        // target is cast regardless of kind, so an instance used as an observer must hold a
        // HistoryFragment, as HistoryFragment's kind 0 instance does.
        HistoryFragment fragment = (HistoryFragment) this.target;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Reloads only when mainScreenStart is more than 1000 ms in the past. With now at 10000, a
        // value of 8500 reloads and 9500 does not.
        if (AppState.mainScreenStart < System.currentTimeMillis() - 1000L) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new IstorijaObserveCoroutine(fragment).invoke(scope, continuation));
        }
    }

    public ForwardingObserver(Object o, int i)
    {
        this.kind = i;
        this.target = o;
    }
}
