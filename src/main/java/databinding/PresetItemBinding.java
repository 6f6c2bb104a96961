package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.radioexpert.radio.portugal.R;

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

    public static PresetItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.eqalizer_one_presets, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new PresetItemBinding((ConstraintLayout) root, ViewBindings.findChildViewById(root, R.id.txtEqualizerPreset));
    }
}
