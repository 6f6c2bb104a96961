package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import net.radioexpert.radio.portugal.R;

/** View binding of res/layout/fragment_favoriti.xml. */
public final class FragmentFavoritiBinding {
    public final LinearLayout rootView;
    public final RecyclerView rvFavoriti;

    public FragmentFavoritiBinding(LinearLayout rootView, RecyclerView rvFavoriti) {
        this.rootView = rootView;
        this.rvFavoriti = rvFavoriti;
    }

    public static FragmentFavoritiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.fragment_favoriti, parent, attachToParent);
        return new FragmentFavoritiBinding(root, root.findViewById(R.id.rvFavoriti));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
