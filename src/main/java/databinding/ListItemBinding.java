/*
 * Holds one rec_lista row's root view and its TextView. Both inflate overloads build the row
 * unattached; the three-argument form adds it to the parent only when asked, and the child is
 * looked up by id within the new root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.radioexpert.radio.portugal.R;

/** View binding of layout rec_lista (one city or genre row). */
public final class ListItemBinding implements ViewBinding {
    public final View rootView;
    public final TextView txtImeZemljeLista;

    public ListItemBinding(View rootView, TextView txtImeZemljeLista) {
        this.rootView = rootView;
        this.txtImeZemljeLista = txtImeZemljeLista;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Defaults to not attaching, so the caller decides where the row is added.
        return inflate(inflater, parent, false);
    }

    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent while not attaching still gives the row LayoutParams from the
        // parent's type, so its layout_ attributes take effect.
        View root = inflater.inflate(R.layout.rec_lista, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ListItemBinding(root, ViewBindings.findChildViewById(root, R.id.txtImeZemljeLista));
    }
}
