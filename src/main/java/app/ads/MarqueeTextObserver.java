package app.ads;

import android.text.TextUtils;

import com.solvaro.GlavniActivity;

import kotlin.jvm.internal.Intrinsics;

import app.data.Providers;
import databinding.MainBinding;
import listeners.PlayerListener;
import support.ListenerGroup;

/**
 * Observes the now-playing title and keeps it scrolling as a marquee.
 */
public final class MarqueeTextObserver implements androidx.lifecycle.Observer<Object>, ListenerGroup.ValueCallback {
    public final Object owner;

    public MarqueeTextObserver(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object o) {
        GlavniActivity activity = (GlavniActivity) this.owner;
        String name = (String) o;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null title shows the translated live-radio fallback text instead.
        if (name != null) {
            MainBinding binding5 = activity.binding;
            if (binding5 == null) {
                // Each binding read throws if the binding was never set. throwUninitialized does
                // not return normally, and the following throw only ends the branch for the
                // compiler.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding5.txtImePesmePlayer.setText(name);
        } else {
            MainBinding binding4 = activity.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding4.txtImePesmePlayer.setText(Providers.getTranslateDatabase().translate("slusate_radio_uzivo"));
        }
        MainBinding binding3 = activity.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding3.txtImePesmePlayer.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        MainBinding binding2 = activity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // A repeat limit of -1 repeats the marquee without end.
        binding2.txtImePesmePlayer.setMarqueeRepeatLimit(-1);
        MainBinding binding1 = activity.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding1.txtImePesmePlayer.setHorizontallyScrolling(true);
        MainBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // A TextView marquee scrolls only while the view is selected, so this call must come last.
        binding.txtImePesmePlayer.setSelected(true);
    }

    @Override
    public final void onEvent(Object o) {
        ((PlayerListener) o).onPlayerReleased();
    }
}
