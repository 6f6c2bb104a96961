/*
 * Holds the splash layout's LinearLayout root and its two TextViews. inflate builds the view tree
 * without attaching it, adds it to the parent only when asked, and then looks up both children by
 * id within the new root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.radioexpert.radio.portugal.R;

/** View binding of layout activity_main (the splash screen). */
public final class ActivityMainBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView txtObavestenje;
    public final TextView txtRadioExpert;

    public ActivityMainBinding(LinearLayout rootView, TextView txtObavestenje, TextView txtRadioExpert) {
        this.rootView = rootView;
        this.txtObavestenje = txtObavestenje;
        this.txtRadioExpert = txtRadioExpert;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root rather than the parent,
        // which is what the LinearLayout cast below needs; the parent still supplies matching
        // LayoutParams.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // findChildViewById returns null for an id that the layout lacks, so either TextView field
        // can be null.
        return new ActivityMainBinding((LinearLayout) root,
                ViewBindings.findChildViewById(root, R.id.txtObavestenje),
                ViewBindings.findChildViewById(root, R.id.txtRadioExpert));
    }
}
