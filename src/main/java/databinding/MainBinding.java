/*
 * Holds the main layout's LinearLayout root and references to its views: the ad container, the top
 * menu images, the tabs and pager, two overlay sections (each with a back text and a list), the
 * player bar controls and the volume bar. inflate is the only way in, because the constructor is
 * private; it inflates with no parent and passes the root to the constructor, which finds each
 * field by id once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import net.radioexpert.radio.portugal.R;

/** View binding of res/layout/main.xml (GlavniActivity). */
public final class MainBinding {
    private final LinearLayout rootView;
    public final FrameLayout adViewContainer;
    public final ImageView imageView3;
    public final MediaRouteButton castDugme;
    public final ImageView imgPretraga;
    public final ImageView imgStanicaInfoTopMenu;
    public final ImageView imgMenuTopMenu;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final LinearLayout layUniverzalna;
    public final TextView txtUniverzalnaBack;
    public final TextView titleText;
    public final RecyclerView rvUniverzalna;
    public final LinearLayout layPretraga;
    public final TextView txtPretragaBack;
    public final SearchView srcPretraga;
    public final RecyclerView rvPretraga;
    public final ImageView imgPlay;
    public final ImageView imgPauza;
    public final TextView txtImeStanicePlayer;
    public final TextView txtImePesmePlayer;
    public final ImageView imgFavoritPlayer;
    public final ImageView imgShare;
    public final ImageView imgSoundOnOff;
    public final SeekBar seekVolume;

    /**
     * findViewById returns null for an id that main.xml lacks, and a view whose type does not
     * match its field throws ClassCastException here, while the binding is built.
     */
    private MainBinding(LinearLayout root) {
        rootView = root;
        // Only ids inside this root are found; views placed later into adViewContainer or the
        // pager are not part of the binding.
        adViewContainer = root.findViewById(R.id.adViewContainer);
        imageView3 = root.findViewById(R.id.imageView3);
        castDugme = root.findViewById(R.id.castDugme);
        imgPretraga = root.findViewById(R.id.imgPretraga);
        imgStanicaInfoTopMenu = root.findViewById(R.id.imgStanicaInfoTopMenu);
        imgMenuTopMenu = root.findViewById(R.id.imgMenuTopMenu);
        tabLayout = root.findViewById(R.id.tabLayout);
        viewPager = root.findViewById(R.id.viewPager);
        // layUniverzalna and layPretraga are separate containers, and each has its own back text
        // and list below.
        layUniverzalna = root.findViewById(R.id.layUniverzalna);
        txtUniverzalnaBack = root.findViewById(R.id.txtUniverzalnaBack);
        titleText = root.findViewById(R.id.titleText);
        rvUniverzalna = root.findViewById(R.id.rvUniverzalna);
        layPretraga = root.findViewById(R.id.layPretraga);
        txtPretragaBack = root.findViewById(R.id.txtPretragaBack);
        srcPretraga = root.findViewById(R.id.srcPretraga);
        rvPretraga = root.findViewById(R.id.rvPretraga);
        // imgPlay and imgPauza are two separate views, so showing one and hiding the other is left
        // to the caller.
        imgPlay = root.findViewById(R.id.imgPlay);
        imgPauza = root.findViewById(R.id.imgPauza);
        txtImeStanicePlayer = root.findViewById(R.id.txtImeStanicePlayer);
        txtImePesmePlayer = root.findViewById(R.id.txtImePesmePlayer);
        imgFavoritPlayer = root.findViewById(R.id.imgFavoritPlayer);
        imgShare = root.findViewById(R.id.imgShare);
        imgSoundOnOff = root.findViewById(R.id.imgSoundOnOff);
        seekVolume = root.findViewById(R.id.seekVolume);
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ size attributes are not applied; the container it
        // is added to gives it default LayoutParams.
        return new MainBinding((LinearLayout) inflater.inflate(R.layout.main, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
