/*
 * Holds the fragment_zemlje layout's LinearLayout root and its one RecyclerView. inflate builds
 * the view tree and fills both fields in one call.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import net.radioexpert.radio.portugal.R;

/** View binding of res/layout/fragment_zemlje.xml. */
public final class FragmentZemljeBinding {
    public final LinearLayout rootView;
    public final RecyclerView rvZemlje;

    public FragmentZemljeBinding(LinearLayout rootView, RecyclerView rvZemlje) {
        this.rootView = rootView;
        this.rvZemlje = rvZemlje;
    }

    public static FragmentZemljeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed straight to inflate, and rvZemlje is then looked up with
        // findViewById inside the result.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.fragment_zemlje, parent, attachToParent);
        return new FragmentZemljeBinding(root, root.findViewById(R.id.rvZemlje));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
