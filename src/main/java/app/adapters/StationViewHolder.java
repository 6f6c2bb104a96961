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
        TextView nameVieww = binding.txtImeStanice;
        Intrinsics.checkNotNullExpressionValue(nameVieww, "binding.txtImeStanice");
        this.nameView = nameVieww;
        TextView genreVieww = binding.txtZanrovi;
        Intrinsics.checkNotNullExpressionValue(genreVieww, "binding.txtZanrovi");
        this.genreView = genreVieww;
        TextView countryVieww = binding.txtZemlja;
        Intrinsics.checkNotNullExpressionValue(countryVieww, "binding.txtZemlja");
        this.countryView = countryVieww;
    }
}
