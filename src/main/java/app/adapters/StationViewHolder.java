package app.adapters;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import databinding.StationItemBinding;

/**
 * Klasa za implementaciju compomente Radio Station unutar padajuće liste RecyclerView
 * @property nameView Ime radio stanice
 * @property genreView Žanrovi koji se emituju
 * @property countryView Zemlja iz koje se prenos signala radio stanice realizuje.
 */
public final class StationViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameView;
    public final TextView genreView;
    public final TextView countryView;

    /**
     * The three text views are cached once, so binding a row does no lookups. Each view must be
     * present in the binding, or the constructor fails.
     */
    public StationViewHolder(StationItemBinding binding) {
        super(binding.rootView);
        TextView txtImeStanice = binding.txtImeStanice;
        Intrinsics.checkNotNullExpressionValue(txtImeStanice, "binding.txtImeStanice");
        this.nameView = txtImeStanice;
        TextView txtZanrovi = binding.txtZanrovi;
        Intrinsics.checkNotNullExpressionValue(txtZanrovi, "binding.txtZanrovi");
        this.genreView = txtZanrovi;
        TextView txtZemlja = binding.txtZemlja;
        Intrinsics.checkNotNullExpressionValue(txtZemlja, "binding.txtZemlja");
        this.countryView = txtZemlja;
    }
}
