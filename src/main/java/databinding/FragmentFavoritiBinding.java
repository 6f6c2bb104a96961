package databinding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/** View binding of res/layout/fragment_favoriti.xml; its fragment inflates the layout and builds it. */
public final class FragmentFavoritiBinding {
    public final LinearLayout rootView;
    public final RecyclerView rvFavoriti;

    public FragmentFavoritiBinding(LinearLayout rootView, RecyclerView rvFavoriti) {
        this.rootView = rootView;
        this.rvFavoriti = rvFavoriti;
    }
}
