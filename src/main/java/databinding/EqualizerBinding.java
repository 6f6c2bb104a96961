/*
 * Holds the equalizer screen's views: the on/off switch, the overlay, the logo, the title, the
 * band sliders and the preset list. inflate builds the layout without attaching it, adds it to the
 * parent only when asked, and then hands the root to the private constructor, which finds each
 * view by id. The constructor is private, so inflate is the only way to get one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solvaro.fragmenti.EqualizerView;

import net.radioexpert.radio.portugal.R;

/** View binding of layout activity_equalizer (EqualizerActivity). */
public final class EqualizerBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final SwitchCompat equalizerSwitch;
    /** Covers the bands and presets while the equalizer is off. */
    public final View presetOverlay;
    /** presetOverlay, as EqualizerToggleListener calls it. */
    public final View disabledOverlay;
    public final ImageView logo;
    public final TextView title;
    public final EqualizerView equalizerView;
    public final RecyclerView presetList;

    private EqualizerBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null for a missing id, and assigning a view of another type to one
        // of these typed fields throws ClassCastException while the binding is built.
        this.equalizerSwitch = rootView.findViewById(R.id.equalizerSwitch);
        this.presetOverlay = rootView.findViewById(R.id.presetOverlay);
        // Both fields hold the same view, so showing or hiding either one changes the other.
        this.disabledOverlay = presetOverlay;
        this.logo = rootView.findViewById(R.id.logo);
        this.title = rootView.findViewById(R.id.title);
        this.equalizerView = rootView.findViewById(R.id.equalizerView);
        this.presetList = rootView.findViewById(R.id.presetList);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static EqualizerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EqualizerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached, so the LinearLayout cast below applies to the layout's
        // own root and not to the parent.
        View root = inflater.inflate(R.layout.activity_equalizer, parent, false);
        if (attachToParent) parent.addView(root);
        return new EqualizerBinding((LinearLayout) root);
    }
}
