/*
 * Feeds a RecyclerView from a list of Country objects: each row shows the country's name, and
 * tapping a row hands that Country to the CountryListener given at construction.
 * onCreateViewHolder inflates a ListItemBinding and wraps it in a CountryViewHolder.
 * onBindViewHolder fills the row and attaches a new CountryClickListener on every bind, so a
 * recycled row always reports the country it currently shows.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import app.data.Country;
import databinding.ListItemBinding;

/**
 * Ova klasa služi za kreiranje adaptera za rad sa listom zemalja.
 *
 * @param clickListener Funkcija koja omogućava semulaciju metode koja sprovodi obrade podataka nad punom listom zemalja.
 */
public final class CountryAdapter extends RecyclerView.Adapter<CountryViewHolder> {
    /**
     * Public and reassignable; getItemCount and onBindViewHolder read it live, so a changed list
     * appears only once RecyclerView is notified of the change.
     */
    public ArrayList<Country> countries;
    public final CountryListener clickListener;

    public CountryAdapter(ArrayList<Country> countries, CountryListener clickListener) {
        Intrinsics.checkNotNullParameter(countries, "sveZemlje");
        Intrinsics.checkNotNullParameter(clickListener, "itemClickListener");
        this.countries = countries;
        this.clickListener = clickListener;
    }

    @androidx.annotation.NonNull
    @Override
    public CountryViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ListItemBinding binding = ListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new CountryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull CountryViewHolder holder, int position) {
        Country country = countries.get(position);
        Intrinsics.checkNotNullExpressionValue(country, "sveZemlje[position]");
        CountryListener clickListener = this.clickListener;
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        holder.nameView.setText(country.name);
        // Replaces any click listener left from the row's previous binding, tying the tap to the
        // country at this position.
        holder.itemView.setOnClickListener(new CountryClickListener(clickListener, country));
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }
}
