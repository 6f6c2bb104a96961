/*
 * Holds one eqalizer_one_presets row's ConstraintLayout root and its TextView. There is no inflate
 * here, so callers build it from a row that is already inflated, passing the TextView found inside
 * it.
 */
package databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout eqalizer_one_presets (one equalizer preset row). */
public final class PresetItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView txtEqualizerPreset;

    public PresetItemBinding(ConstraintLayout rootView, TextView txtEqualizerPreset) {
        this.rootView = rootView;
        this.txtEqualizerPreset = txtEqualizerPreset;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
