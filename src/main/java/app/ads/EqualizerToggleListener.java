package app.ads;

import android.media.audiofx.AudioEffect;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.solvaro.EqualizerActivity;

import kotlin.jvm.internal.Intrinsics;

import app.data.AppState;
import app.data.Providers;
import app.data.SettingsStore;
import databinding.EqualizerBinding;

/**
 * Turns the equalizer effect on or off and saves that choice.
 */
public final class EqualizerToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final EqualizerActivity activity;

    public EqualizerToggleListener(EqualizerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isActive) {
        EqualizerActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(button, "<anonymous parameter 0>");
        AudioEffect audioEffect = AppState.equalizer;
        // With no active effect the preference is still saved, so the choice takes effect later.
        if (audioEffect != null) {
            audioEffect.setEnabled(isActive);
        }
        SettingsStore settings = Providers.getSettings();
        settings.prefs.edit().putBoolean(settings.keyAutoPlay, isActive).apply();
        RecyclerView.Adapter<?> adapter = activity.presetAdapter;
        if (adapter != null) {
            // Called after the preference write, so the adapter sees the new state.
            adapter.notifyDataSetChanged();
        }
        if (isActive) {
            EqualizerBinding binding3 = activity.binding;
            if (binding3 != null) {
                // INVISIBLE (4) hides the overlay but keeps its layout space. VISIBLE (0) covers
                // the controls when the equalizer is off.
                binding3.disabledOverlay.setVisibility(4);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            EqualizerBinding binding = activity.binding;
            if (binding != null) {
                binding.disabledOverlay.setVisibility(0);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
