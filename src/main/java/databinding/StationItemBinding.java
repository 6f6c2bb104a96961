/*
 * Holds the root row layout and its three text views for one station row, so code that fills a row
 * reaches each view through a field instead of looking it up; getRoot returns the row itself.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** View binding of layout rec_stanice (one station row). */
public final class StationItemBinding implements ViewBinding {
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

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
