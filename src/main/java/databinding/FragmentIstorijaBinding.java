package databinding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/** View binding of res/layout/fragment_istorija.xml (its root is also its list's container); its fragment inflates the layout and builds it. */
public final class FragmentIstorijaBinding {
    public final LinearLayout rootView;
    public final LinearLayout layIstorija;
    public final RecyclerView rvIstorija;

    public FragmentIstorijaBinding(LinearLayout rootView, LinearLayout layIstorija, RecyclerView rvIstorija) {
        this.rootView = rootView;
        this.layIstorija = layIstorija;
        this.rvIstorija = rvIstorija;
    }
}
