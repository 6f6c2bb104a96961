/*
 * Handles a tap on an equalizer preset row. It first reports the row's bound position and Preset
 * to the adapter's Function2 listener, then paints the tapped row with the selected colour. The
 * adapter reference is only null-checked here and is not otherwise used.
 */
package app.adapters;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import net.radioexpert.radio.portugal.R;

import app.data.Preset;
import kotlin.Unit;

public final class PresetClickListener implements View.OnClickListener {
    public final PresetAdapter adapter;
    /**
     * The position at which the row was bound; it is boxed to Integer when handed to the listener.
     */
    public final int position;
    public final PresetAdapter.PresetViewHolder holder;
    public final Function2<Integer, Preset, Unit> listener;
    public final Preset preset;

    public PresetClickListener(PresetAdapter adapter, int position, PresetAdapter.PresetViewHolder viewHolder, Function2<Integer, Preset, Unit> listener, Preset preset) {
        this.adapter = adapter;
        this.position = position;
        this.holder = viewHolder;
        this.listener = listener;
        this.preset = preset;
    }

    @Override
    public final void onClick(View it) {
        PresetAdapter.PresetViewHolder holder = this.holder;
        Function2<Integer, Preset, Unit> listener = this.listener;
        Preset preset = this.preset;
        Intrinsics.checkNotNullParameter(this.adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "this$1");
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Intrinsics.checkNotNullParameter(preset, "$preset");
        View itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        // The listener's Unit result is ignored.
        listener.invoke(Integer.valueOf(this.position), preset);
        // Uses the same colour resource that onBindViewHolder applies to the row matching
        // selectedPreset.
        itemView.setBackgroundResource(R.color.colorSelektovanaStanica);
    }
}
