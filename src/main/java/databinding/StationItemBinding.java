package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.radioexpert.radio.portugal.R;

/** View binding of layout rec_stanice (one station row). */
public final class StationItemBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView txtImeStanice;
    public final TextView txtZanrovi;
    public final TextView txtZemlja;

    public StationItemBinding(LinearLayout rootView, TextView txtImeStanice, TextView txtZanrovi, TextView txtZemlja) {
        this.rootView = rootView;
        this.txtImeStanice = txtImeStanice;
        this.txtZanrovi = txtZanrovi;
        this.txtZemlja = txtZemlja;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static StationItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rec_stanice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StationItemBinding bind(View root) {
        return new StationItemBinding((LinearLayout) root,
                ViewBindings.findChildViewById(root, R.id.txtImeStanice),
                ViewBindings.findChildViewById(root, R.id.txtZanrovi),
                ViewBindings.findChildViewById(root, R.id.txtZemlja));
    }
}
