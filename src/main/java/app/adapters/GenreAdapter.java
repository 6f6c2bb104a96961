package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import app.data.Genre;
import databinding.ListItemBinding;

/**
 * Ova klasa služi za kreiranje adaptera za rad sa listom žanrova.
 *
 * @param clickListener Funkcija koja simulira korišćenje podataka koji se nalaze u listi
 */
public final class GenreAdapter extends RecyclerView.Adapter<GenreViewHolder> {
    /**
     * The list is held by reference as passed in. Changes to it show on screen only after the
     * adapter is notified.
     */
    public ArrayList<Genre> genres;
    public final GenreListener clickListener;

    /**
     * Konstruktor klase GenreAdapter
     *
     * @param genres        Lista svih žanrova.
     * @param clickListener Slušalac kome se prosleđuje izabrani žanr.
     */
    public GenreAdapter(ArrayList<Genre> genres, GenreListener clickListener) {
        // Both arguments must be non-null, so a bad argument fails at construction rather than at
        // the first bind.
        Intrinsics.checkNotNullParameter(genres, "sviZanrovi");
        Intrinsics.checkNotNullParameter(clickListener, "itemClickListener");
        this.genres = genres;
        this.clickListener = clickListener;
    }

    @androidx.annotation.NonNull
    @Override
    public GenreViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ListItemBinding binding = ListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new GenreViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull GenreViewHolder holder, int position) {
        // get throws if the list shrank without the adapter being notified, because the position
        // comes from the old item count.
        Genre genre = genres.get(position);
        Intrinsics.checkNotNullExpressionValue(genre, "sviZanrovi[position]");
        GenreListener clickListener = this.clickListener;
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        holder.nameView.setText(genre.name);
        // A fresh listener per bind captures this genre and replaces whatever a recycled row held.
        holder.itemView.setOnClickListener(new GenreClickListener(clickListener, genre));
    }

    @Override
    public int getItemCount() {
        return genres.size();
    }
}
