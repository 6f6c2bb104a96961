package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import net.radioexpert.radio.portugal.R;

/** View binding of res/layout/fragment_zanrovi.xml. */
public final class FragmentZanroviBinding {
    public final LinearLayout rootView;
    public final RecyclerView rvZanrovi;

    public FragmentZanroviBinding(LinearLayout rootView, RecyclerView rvZanrovi) {
        this.rootView = rootView;
        this.rvZanrovi = rvZanrovi;
    }

    public static FragmentZanroviBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.fragment_zanrovi, parent, attachToParent);
        return new FragmentZanroviBinding(root, root.findViewById(R.id.rvZanrovi));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
