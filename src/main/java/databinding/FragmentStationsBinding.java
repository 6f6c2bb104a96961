package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import net.radioexpert.radio.portugal.R;

/** View binding of res/layout/fragment_sve_stanice.xml. */
public final class FragmentStationsBinding {
    public final LinearLayout rootView;
    public final RecyclerView rvSveStanice;

    public FragmentStationsBinding(LinearLayout rootView, RecyclerView rvSveStanice) {
        this.rootView = rootView;
        this.rvSveStanice = rvSveStanice;
    }

    public static FragmentStationsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.fragment_sve_stanice, parent, attachToParent);
        return new FragmentStationsBinding(root, root.findViewById(R.id.rvSveStanice));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
