package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.radioexpert.radio.portugal.R;

/** View binding of res/layout/list_item.xml (a genre or city row). */
public final class ListItemBinding {
    public final LinearLayout rootView;
    public final TextView txtImeZemljeLista;

    public ListItemBinding(LinearLayout rootView, TextView txtImeZemljeLista) {
        this.rootView = rootView;
        this.txtImeZemljeLista = txtImeZemljeLista;
    }

    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.list_item, parent, false);
        return new ListItemBinding(root, root.findViewById(R.id.txtImeZemljeLista));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
