package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import net.radioexpert.radio.portugal.R;

/** View binding of res/layout/fragment_istorija.xml (its root is also its list's container). */
public final class FragmentIstorijaBinding {
    public final LinearLayout rootView;
    public final LinearLayout layIstorija;
    public final RecyclerView rvIstorija;

    public FragmentIstorijaBinding(LinearLayout rootView, LinearLayout layIstorija, RecyclerView rvIstorija) {
        this.rootView = rootView;
        this.layIstorija = layIstorija;
        this.rvIstorija = rvIstorija;
    }

    public static FragmentIstorijaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.fragment_istorija, parent, attachToParent);
        return new FragmentIstorijaBinding(root, root, root.findViewById(R.id.rvIstorija));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
