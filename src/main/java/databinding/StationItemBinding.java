package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.radioexpert.radio.portugal.R;

/** View binding of res/layout/rec_stanice.xml (a station row). */
public final class StationItemBinding {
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

    public static StationItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.rec_stanice, parent, attachToParent);
        return new StationItemBinding(root, root.findViewById(R.id.txtImeStanice), root.findViewById(R.id.txtZanrovi), root.findViewById(R.id.txtZemlja));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
