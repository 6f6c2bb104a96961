/*
 * Serves two callback roles, each reading target as a different type. As an androidx Observer, it
 * toggles GlavniActivity's play and pause images from a Boolean. As a ListenerSet.Event, it
 * forwards player state to each listener it is invoked for. Every method casts target without
 * checking. A caller must therefore use only the role that matches the object it passed, or a
 * ClassCastException follows.
 */
package app.ads;

import android.view.View;

import com.solvaro.GlavniActivity;

import mobileads.AdsStaticFlag;
import kotlin.jvm.internal.Intrinsics;

import k3.z1_2;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.Player;

import databinding.MainBinding;

/**
 * kind selects what invoke() does: 1 treats target as k3.m0_2, any other value as p3.h_2.
 * onChanged() always expects a GlavniActivity target.
 */
public final class DispatchingObserver implements androidx.lifecycle.Observer<Object>, ListenerSet.Event {
    public final int kind;
    public final Object target;

    /**
     * The constructor takes (target, kind), the reverse of the field order.
     */
    public DispatchingObserver(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 1: {
                k3.m0_2 player = (k3.m0_2) this.target;
                ((z1_2.c_2) obj).O(player.N);
                return;
            }
            default: {
                // For any kind other than 1, each listener receives the source's current timeline
                // with reason TIMELINE_CHANGE_REASON_SOURCE_UPDATE; ListenerSet calls invoke once
                // per listener.
                BasePlayer source = (p3.h_2) this.target;
                Player.Listener listener = (Player.Listener) obj;
                listener.onTimelineChanged(source.getCurrentTimeline(), Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE);
                return;
            }
        }
    }

    @Override
    public final void onChanged(Object obj) {
        GlavniActivity glavniActivity = (GlavniActivity) this.target;
        Boolean it = (Boolean) obj;
        Intrinsics.checkNotNullParameter(glavniActivity, "this$0");
        // null is ignored; TRUE shows imgPauza and hides imgPlay, FALSE does the reverse and
        // hides imgStanicaInfoTopMenu.
        if (it != null) {
            if (Intrinsics.areEqual(it, Boolean.TRUE)) {
                MainBinding binding = glavniActivity.binding;
                // binding is read again before each view change and must already be set. A null
                // binding throws UninitializedPropertyAccessException, so values should only
                // arrive after the activity assigns binding.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // INVISIBLE keeps imgPlay's layout space, where GONE would not.
                binding.imgPlay.setVisibility(View.INVISIBLE);
                MainBinding binding2 = glavniActivity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // In both branches exactly one of imgPlay and imgPauza ends VISIBLE and the other
                // INVISIBLE.
                binding2.imgPauza.setVisibility(View.VISIBLE);
            } else {
                MainBinding binding = glavniActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.imgPlay.setVisibility(View.VISIBLE);
                MainBinding binding2 = glavniActivity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.imgPauza.setVisibility(View.INVISIBLE);
                MainBinding binding3 = glavniActivity.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding3.imgStanicaInfoTopMenu.setVisibility(View.GONE);
                if (AdsStaticFlag.value == 0) {
                    MainBinding binding4 = glavniActivity.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding4.imgStanicaInfoTopMenu.setVisibility(View.GONE);
                }
            }
        }
    }
}
