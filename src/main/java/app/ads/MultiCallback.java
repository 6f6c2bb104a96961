package app.ads;

import android.util.Log;

import com.solvaro.GlavniActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import crash.NativeComponent;
import crash.NativeComponentHolder;
import databinding.MainBinding;
import com.google.firebase.inject.Provider;
import deferred.DeferredComponent;
import listeners.PlayerListener;
import com.google.android.exoplayer2.Player;
import cast.RemotePlayer;
import support.ListenerGroup;

/**
 * Which interface method is called decides what owner must be: a NativeComponentHolder for
 * onAvailable, a GlavniActivity for c. type only matters for onEvent.
 */
public final class MultiCallback implements androidx.lifecycle.Observer<Object>, ListenerGroup.ValueCallback, DeferredComponent.Handler {
    public final int type;
    public final Object owner;

    public MultiCallback(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onEvent(Object o) {
        switch (type) {
            // Type 1 signals a reset. Every other type reports playback state 1 to a player
            // listener.
            case 1:
                ((PlayerListener) o).onPlayerReset();
                return;
            default:
                Player.Listener listener = (Player.Listener) o;
                Player.Commands constant = RemotePlayer.COMMANDS;
                listener.onPlaybackStateChanged(1);
                return;
        }
    }

    @Override
    public final void onAvailable(Provider it) {
        NativeComponentHolder crashlytics = (NativeComponentHolder) this.owner;
        Objects.requireNonNull(crashlytics);
        // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for
        // this tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", (Throwable) null);
        }
        // Replaces whatever component was stored earlier.
        crashlytics.componentRef.set((NativeComponent) it.get());
    }

    @Override
    public final void onChanged(Object o) {
        GlavniActivity activity = (GlavniActivity) this.owner;
        String url = (String) o;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null value leaves the station info text unchanged.
        if (url != null) {
            MainBinding binding = activity.binding;
            if (binding != null) {
                binding.txtImeStanicePlayer.setText(url);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
