package app.adapters;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import databinding.ListItemBinding;

/**
 * Klasa za implementaciju compomente Žanr unutar padajuće liste RecyclerView
 * @property nameView Ime žanra
 */
public final class GenreViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameView;

    public GenreViewHolder(ListItemBinding binding) {
        super(binding.rootView);
        // Genre rows use the same list item layout as country rows, so the name goes into
        // txtImeZemljeLista.
        TextView txtImeZemljeLista = binding.txtImeZemljeLista;
        Intrinsics.checkNotNullExpressionValue(txtImeZemljeLista, "binding.txtImeZemljeLista");
        this.nameView = txtImeZemljeLista;
    }
}
