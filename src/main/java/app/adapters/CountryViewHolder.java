package app.adapters;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import databinding.ListItemBinding;

/**
 * Klasa za implementaciju compomente Zemlja unutar padajuće liste RecyclerView
 * @property nameView Ime zemlje u kojoj se nalaze radio stanice
 */
public final class CountryViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameView;

    public CountryViewHolder(ListItemBinding binding) {
        super(binding.rootView);
        // This is the same list item layout as genre rows. Only the name text view is kept, and it
        // must not be null.
        TextView txtImeZemljeLista = binding.txtImeZemljeLista;
        Intrinsics.checkNotNullExpressionValue(txtImeZemljeLista, "binding.txtImeZemljeLista");
        this.nameView = txtImeZemljeLista;
    }
}
