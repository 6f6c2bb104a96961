package com.solvaro.fragmenti;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The equalizer's bands: one slider per band, each from 0 to max (an offset from the lowest band
 * level), labelled with the band's centre frequency. Moving a slider tells the BandListener.
 */
public final class EqualizerView extends LinearLayout {

    /** Told when a band's slider moves: fromUser is false when setBandValue moved it. */
    public interface BandListener {
        void onBandLevelChanged(int band, int value, boolean fromUser);
    }

    private final List<Integer> bands = new ArrayList<>();
    private final List<SeekBar> sliders = new ArrayList<>();
    private int max;
    private BandListener bandListener;

    public EqualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Centre frequencies of the bands, in Hz. */
    public void setBands(List<Integer> frequencies) {
        bands.clear();
        bands.addAll(frequencies);
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setBandListener(BandListener listener) {
        this.bandListener = listener;
    }

    /** Builds the sliders, all at the middle of the range. */
    public void initBands() {
        removeAllViews();
        sliders.clear();
        for (int i = 0; i < bands.size(); i++) {
            final int band = i;
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            TextView label = new TextView(getContext());
            label.setText(formatFrequency(bands.get(i)));
            label.setMinWidth(Math.round(72 * getResources().getDisplayMetrics().density));
            SeekBar slider = new SeekBar(getContext());
            slider.setMax(max);
            slider.setProgress(max / 2);
            slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (bandListener != null) {
                        bandListener.onBandLevelChanged(band, progress, fromUser);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            row.addView(label);
            row.addView(slider, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            sliders.add(slider);
        }
    }

    /** Moves a band's slider; the listener hears it with fromUser false. */
    public void setBandValue(int band, int value) {
        if (band >= 0 && band < sliders.size()) {
            sliders.get(band).setProgress(value);
        }
    }

    private static String formatFrequency(int hz) {
        return hz >= 1000 ? (hz / 1000) + " kHz" : hz + " Hz";
    }
}
