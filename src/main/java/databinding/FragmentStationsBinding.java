package databinding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/** View binding of res/layout/fragment_sve_stanice.xml; its fragment inflates the layout and builds it. */
public final class FragmentStationsBinding {
    public final LinearLayout rootView;
    public final RecyclerView rvSveStanice;

    public FragmentStationsBinding(LinearLayout rootView, RecyclerView rvSveStanice) {
        this.rootView = rootView;
        this.rvSveStanice = rvSveStanice;
    }
}
