/*
 * Shows Station objects in a RecyclerView, each row giving the station's name, genres and country.
 * A tapped station is reported, together with the parent string, to a StationListener.
 * onCreateViewHolder inflates the station row and checks its child views one by one before
 * building a StationItemBinding. onBindViewHolder fills the row, adds two stars for recommended
 * stations and highlights the station whose id equals CurrentStation.stationId. The list, parent
 * and path are public fields read on every bind, so changes reach rows as they are rebound.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import net.radioexpert.radio.portugal.R;

import app.data.Station;
import databinding.StationItemBinding;
import common.CurrentStation;

/**
 * Ova klasa služi za kreiranje adaptera za rad sa listom Stanica
 *
 * @param clickListener Funkcija kojom se simulira odabir podataka.
 */
public final class StationAdapter extends RecyclerView.Adapter<StationViewHolder> {
    /**
     * Not checked in the constructor, but onBindViewHolder rejects a null value, so it must be set
     * before any row binds.
     */
    public String parent;
    public ArrayList<Station> stations;
    /**
     * Must be non-null; it is checked both in the constructor and on every bind.
     */
    public String path;
    public final StationListener clickListener;

    public StationAdapter(String parent, ArrayList<Station> stations, StationListener clickListener, String path) {
        Intrinsics.checkNotNullParameter(stations, "sveStanice");
        Intrinsics.checkNotNullParameter(clickListener, "itemClickListener");
        Intrinsics.checkNotNullParameter(path, "putanja");
        this.parent = parent;
        this.stations = stations;
        this.clickListener = clickListener;
        this.path = path;
    }

    @androidx.annotation.NonNull
    @Override
    public StationViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rec_stanice, parent, false);
        // Starts at the icon id so that a missing icon is named in the exception; each failed
        // lookup below swaps in the id of the absent view.
        int resourceId = R.id.imgIcon;
        if ((ImageView) ViewBindings.findChildViewById(view, R.id.imgIcon) != null) {
            // The cast requires the layout's root to be a LinearLayout. The icon is only checked
            // for presence and is not kept in the binding.
            LinearLayout body = (LinearLayout) view;
            TextView stationName;
            if ((stationName = (TextView) ViewBindings.findChildViewById(view, R.id.txtImeStanice)) != null) {
                TextView genres;
                if ((genres = (TextView) ViewBindings.findChildViewById(view, R.id.txtZanrovi)) != null) {
                    TextView country;
                    if ((country = (TextView) ViewBindings.findChildViewById(view, R.id.txtZemlja)) != null) {
                        StationItemBinding binding = new StationItemBinding(body, stationName, genres, country);
                        return new StationViewHolder(binding);
                    }
                    resourceId = R.id.txtZemlja;
                } else {
                    resourceId = R.id.txtZanrovi;
                }
            } else {
                resourceId = R.id.txtImeStanice;
            }
        }
        // Example: if the icon and name are found but txtZanrovi is missing, resourceId becomes
        // txtZanrovi and the message ends with that resource's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resourceId)));
    }

    /**
     * Ovo je za formiranje modela pojedinačne ćelije liste RecyclerView
     */
    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull StationViewHolder holder, int position) {
        Station station = stations.get(position);
        Intrinsics.checkNotNullExpressionValue(station, "sveStanice[position]");
        StationListener clickListener = this.clickListener;
        String path = this.path;
        String parent = this.parent;
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        Intrinsics.checkNotNullParameter(path, "putanja");
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Highlight the row whose station id matches CurrentStation.stationId. The else branch
        // clears a highlight left on a recycled row.
        if (station.id == CurrentStation.stationId) {
            holder.itemView.setBackgroundResource(R.color.colorSelektovanaStanica);
        } else {
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
        }
        // Any positive value adds two spaces and two stars, so a station named A shows as "A  ★★".
        // Zero or a negative value shows the bare name.
        if (station.recommended > 0) {
            holder.nameView.setText(station.name + "  ★★");
        } else {
            holder.nameView.setText(station.name);
        }
        holder.genreView.setText(station.genres);
        holder.countryView.setText(station.country);
        View itemView = holder.itemView;
        itemView.setOnClickListener(new StationClickListener(clickListener, station, parent));
    }

    @Override
    public int getItemCount() {
        return stations.size();
    }
}
