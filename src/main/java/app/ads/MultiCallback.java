/*
 * Bundles three callback roles in one class. As a listener event, it sends either onPlayerReset
 * (type 1) or an idle playback state (any other type). As a deferred handler, it stores the native
 * crash component once the provider delivers it. As an observer, it writes a non-null station name
 * into the player's station text.
 */
package app.ads;

import android.util.Log;

import com.solvaro.GlavniActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import crash.NativeComponent;
import crash.NativeComponentHolder;
import databinding.MainBinding;
import com.google.firebase.inject.Provider;
import com.google.firebase.inject.Deferred;
import listeners.PlayerListener;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Which interface method is called decides what owner must be: a NativeComponentHolder for
 * handle, a GlavniActivity for onChanged. type only matters for invoke.
 */
public final class MultiCallback implements androidx.lifecycle.Observer<Object>, ListenerSet.Event, Deferred.DeferredHandler {
    public final int type;
    public final Object owner;

    public MultiCallback(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void invoke(Object o) {
        // Only type 1 is special. 0 and every other value take the default branch and report
        // STATE_IDLE.
        switch (type) {
            case 1:
                ((PlayerListener) o).onPlayerReset();
                return;
            default:
                Player.Listener listener = (Player.Listener) o;
                listener.onPlaybackStateChanged(Player.STATE_IDLE);
                return;
        }
    }

    @Override
    public final void handle(Provider it) {
        NativeComponentHolder crashlytics = (NativeComponentHolder) this.owner;
        // requireNonNull throws on a null owner before the provider is read.
        Objects.requireNonNull(crashlytics);
        // The message is written only when debug logging is enabled for this tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        // it.get() must return a NativeComponent or the cast throws. The result replaces whatever
        // componentRef held.
        crashlytics.componentRef.set((NativeComponent) it.get());
    }

    @Override
    public final void onChanged(Object o) {
        GlavniActivity activity = (GlavniActivity) this.owner;
        String stationName = (String) o;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null station name leaves the current text as it is, whereas MarqueeTextObserver puts a
        // fallback text in its place.
        if (stationName != null) {
            MainBinding binding = activity.binding;
            if (binding != null) {
                binding.txtImeStanicePlayer.setText(stationName);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
