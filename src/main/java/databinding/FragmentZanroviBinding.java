package databinding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/** View binding of res/layout/fragment_zanrovi.xml; its fragment inflates the layout and builds it. */
public final class FragmentZanroviBinding {
    public final LinearLayout rootView;
    public final RecyclerView rvZanrovi;

    public FragmentZanroviBinding(LinearLayout rootView, RecyclerView rvZanrovi) {
        this.rootView = rootView;
        this.rvZanrovi = rvZanrovi;
    }
}
