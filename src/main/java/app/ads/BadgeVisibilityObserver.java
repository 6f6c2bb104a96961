package app.ads;

import android.view.View;

import com.solvaro.GlavniActivity;

import kotlin.jvm.internal.Intrinsics;

import cast.RemotePlayer;
import databinding.MainBinding;
import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Serves two roles, and owner's type depends on which method is called. invoke expects a
 * RemotePlayer, onChanged expects a GlavniActivity.
 */
public final class BadgeVisibilityObserver implements androidx.lifecycle.Observer<Object>, ListenerSet.Event {
    public final Object owner;

    public BadgeVisibilityObserver(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void invoke(Object o) {
        BasePlayer target = (RemotePlayer) this.owner;
        Player.Listener listener = (Player.Listener) o;
        // Passes the remote player's current timeline to the listener with reason 3.
        listener.onTimelineChanged(target.getCurrentTimeline(), 3);
    }

    @Override
    public final void onChanged(Object o) {
        GlavniActivity activity = (GlavniActivity) this.owner;
        Integer bitrate = (Integer) o;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The badge is shown only for a count above zero. Zero, negative and null all hide it with
        // GONE.
        if (bitrate != null) {
            if (bitrate.intValue() > 0) {
                // bitrate is updated only for positive values, so hiding the badge keeps
                // the last positive value.
                activity.bitrate = bitrate;
                MainBinding binding3 = activity.binding;
                if (binding3 != null) {
                    binding3.imgStanicaInfoTopMenu.setVisibility(View.VISIBLE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                MainBinding binding2 = activity.binding;
                if (binding2 != null) {
                    binding2.imgStanicaInfoTopMenu.setVisibility(View.GONE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        } else {
            MainBinding binding = activity.binding;
            if (binding != null) {
                binding.imgStanicaInfoTopMenu.setVisibility(View.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
