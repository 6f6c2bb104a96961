/*
 * Lists equalizer presets in a RecyclerView, highlighting the row whose name matches
 * selectedPreset and disabling every row while the equalizer setting is off. Each row view is
 * inflated and wrapped in a PresetItemBinding held by the inner PresetViewHolder. Each bind
 * attaches a PresetClickListener, which passes the row position and Preset to the Function2
 * listener and then highlights the tapped row. selectedPreset and presets are public fields that
 * only the caller assigns after construction.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.graphics.Color;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

import net.radioexpert.radio.portugal.R;

import app.data.Preset;
import app.data.Providers;
import kotlin.text.StringsKt;
import databinding.PresetItemBinding;
import kotlin.Unit;

/**
 * Ova klasa služi zdefiniovanje adaptera za rad sa listom predefinisanih podešavanja ekvilajzera.
 *
 * @param listener Funkcija koja ima dejstvo nad ekvalajzerom
 */
public final class PresetAdapter extends RecyclerView.Adapter<PresetAdapter.PresetViewHolder> {
    /**
     * Trenutno selektovano podešavanje ekvalajzera
     */
    public String selectedPreset = "Normal";
    /**
     * Lista predefinisanih podešavanja
     */
    public ArrayList<Preset> presets;
    /**
     * Ovo je funkcija koja treba da proizvede efekat.
     */
    public final Function2<Integer, Preset, Unit> listener;

    public PresetAdapter(Function2<Integer, Preset, Unit> listener) {
        // Starts empty, so getItemCount returns zero until a caller fills or replaces presets.
        this.presets = new ArrayList<>(0);
        this.listener = listener;
    }

    @androidx.annotation.NonNull
    @Override
    public PresetAdapter.PresetViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView adds the row view itself. The root is cast
        // to ConstraintLayout below, so the layout's root must be one.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.eqalizer_one_presets, parent, false);
        TextView txtPreset = (TextView) ViewBindings.findChildViewById(view, R.id.txtEqualizerPreset);
        if (txtPreset != null) {
            PresetItemBinding binding = new PresetItemBinding((ConstraintLayout) view, txtPreset);
            return new PresetViewHolder(binding);
        }
        // Reached only when the layout lacks txtEqualizerPreset; the message gives that resource's
        // full name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.txtEqualizerPreset)));
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull PresetAdapter.PresetViewHolder holder, int position) {
        Preset preset = presets.get(position);
        Intrinsics.checkNotNullExpressionValue(preset, "presetList[position]");
        Function2<Integer, Preset, Unit> listener = this.listener;
        Intrinsics.checkNotNullParameter(listener, "listener");
        holder.binding.txtEqualizerPreset.setText(preset.name);
        // The enabled state is read from settings on every bind, so toggling the equalizer shows
        // on the rows only after they are rebound.
        holder.binding.txtEqualizerPreset.setEnabled(Providers.getSettings().isEqualizerEnabled());
        holder.itemView.setEnabled(Providers.getSettings().isEqualizerEnabled());
        // Both branches set a background because a recycled holder keeps the previous row's
        // highlight.
        if (StringsKt.equals(preset.name, selectedPreset, false)) {
            holder.itemView.setBackgroundResource(R.color.colorSelektovanaStanica);
        } else {
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
        }
        View itemView = holder.itemView;
        // The position captured here is the bind-time position, and it is the value the listener
        // receives on a tap.
        itemView.setOnClickListener(new PresetClickListener(this, position, holder, listener, preset));
    }

    @Override
    public int getItemCount() {
        return presets.size();
    }

    /**
     * Klasa koja omogućava simulaciju komponente u listi RecyclerView
     */
    public final class PresetViewHolder extends RecyclerView.ViewHolder {
        public final PresetItemBinding binding;

        public PresetViewHolder(PresetItemBinding binding) {
            super((ConstraintLayout) binding.rootView);
            this.binding = binding;
        }
    }
}
