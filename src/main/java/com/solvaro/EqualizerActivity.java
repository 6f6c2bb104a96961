/*
 * Builds an equalizer screen from the shared AppState.equalizer. On creation it reads the band
 * count, level range and center frequencies to configure the band view and the preset list, then
 * reapplies band offsets saved in settings. Band moves come back through onBandLevelChanged, which
 * saves each offset as JSON in shared preferences and applies the level; a move made by the user
 * also switches the selection to the user preset through selectPreset. selectPreset stores the
 * chosen name, applies a built-in preset to the equalizer and copies its levels back into the
 * view. Levels are stored as offsets from the lowest supported level, and an equalizer that is
 * missing at startup gets an uncancellable dialog in place of the controls.
 */
package com.solvaro;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.PresetAdapter;
import app.ads.EqualizerToggleListener;
import app.ads.FinishOnClickListener;
import app.ads.NoOpClickListener;
import app.ads.PresetChangeLambda;
import app.data.AppState;
import app.data.Preset;
import app.data.Providers;
import app.data.SettingsStore;

import com.solvaro.fragmenti.EqualizerView;

import androidx.appcompat.app.AppCompatActivity;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Objects;
import java.util.stream.Collectors;

import databinding.EqualizerBinding;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The preset list is refreshed with notifyDataSetChanged in several places, so the lint warning
 * for that call is suppressed for the whole class.
 */
@SuppressLint("NotifyDataSetChanged")
public final class EqualizerActivity extends AppCompatActivity implements EqualizerView.BandListener {

    public EqualizerBinding binding;
    public PresetAdapter presetAdapter;
    /**
     * The adapter is given this same list object in onCreate, so the built-in presets followed by
     * the user entry are shared between the activity and the adapter.
     */
    public final ArrayList<Preset> presets = new ArrayList<>(0);
    /**
     * Maps a band index, as a string key, to its stored offset; it is filled from settings partway
     * through onCreate.
     */
    public JSONObject cachedBands;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            binding = EqualizerBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            // The overlay is visible only while the equalizer is switched off. Setting even a
            // no-op click listener makes it clickable, so it absorbs taps while shown.
            binding.equalizerSwitch.setChecked(Providers.getSettings().isEqualizerEnabled());
            if (binding.equalizerSwitch.isChecked()) {
                binding.presetOverlay.setVisibility(View.INVISIBLE);
            } else {
                binding.presetOverlay.setVisibility(View.VISIBLE);
            }
            binding.presetOverlay.setOnClickListener(NoOpClickListener.INSTANCE);
            binding.equalizerSwitch.setOnCheckedChangeListener(new EqualizerToggleListener(this));

            binding.logo.setContentDescription(Providers.getTranslateDatabase().translate("logo_radio_expert"));
            binding.title.setText(Providers.getTranslateDatabase().translate("ekvilajzeri"));

            // All three values must be non-null to build the controls; if any is null the else
            // branch shows the warning dialog.
            Short bandCount = AppState.equalizer != null ? AppState.equalizer.getNumberOfBands() : null;
            short[] lowRange = AppState.equalizer != null ? AppState.equalizer.getBandLevelRange() : null;
            Short lowestLevel = lowRange != null ? Short.valueOf(lowRange[0]) : null;
            short[] highRange = AppState.equalizer != null ? AppState.equalizer.getBandLevelRange() : null;
            Short highestLevel = highRange != null ? Short.valueOf(highRange[1]) : null;
            if (bandCount != null && lowestLevel != null && highestLevel != null) {
                Short numBands = AppState.equalizer != null ? AppState.equalizer.getNumberOfBands() : null;
                short[] lowLevelRange = AppState.equalizer != null ? AppState.equalizer.getBandLevelRange() : null;
                Short lowLevel = lowLevelRange != null ? Short.valueOf(lowLevelRange[0]) : null;
                short[] highLevelRange = AppState.equalizer != null ? AppState.equalizer.getBandLevelRange() : null;
                Short highLevel = highLevelRange != null ? Short.valueOf(highLevelRange[1]) : null;
                if (numBands != null && lowLevel != null && highLevel != null) {
                    // This is the span of offsets the view works in. For example, a range of -1500
                    // to 1500 gives 3000, so offset 0 maps to -1500 and offset 3000 maps to 1500.
                    int maxLevel = highLevel - lowLevel;

                    Timber.Forest logger = Timber.Forest;
                    logger.d("Cached band settings: " + cachedBands);
                    logger.d("Number of bands: " + numBands);
                    // Levels are divided by 100 before being logged with a dB suffix.
                    logger.d("Lowest band level: " + lowLevel / 100 + "dB");
                    logger.d("Highest band level: " + highLevel / 100 + "dB");
                    logger.d("Max level: " + maxLevel + "dB");

                    ArrayList<Integer> bandFreqsHz = new ArrayList<Integer>(0);
                    ArrayList<Integer> bandFreqs = new ArrayList<Integer>();
                    for (int j = 0; j < numBands; j++) {
                        bandFreqs.add(AppState.equalizer != null
                                ? Integer.valueOf(AppState.equalizer.getCenterFreq((short) j)) : null);
                    }

                    // Center frequencies are reported in milliherz
                    for (Integer freq : bandFreqs) {
                        // For example, a reported 60000 becomes 60. A null entry, which appears
                        // when the equalizer is gone during the loop above, makes requireNonNull
                        // throw.
                        Integer freqInt = freq != null ? freq / 1000 : null;
                        Objects.requireNonNull(freqInt);
                        bandFreqsHz.add(freqInt);
                    }

                    // The view gets its frequencies, maximum and listener before initBands runs;
                    // it then calls onBandLevelChanged when a band moves.
                    binding.equalizerView.setBands(bandFreqsHz);
                    binding.equalizerView.setMax(maxLevel);
                    binding.equalizerView.setBandListener(this);
                    binding.equalizerView.initBands();
                }

                SettingsStore settings = Providers.getSettings();
                SharedPreferences prefs = settings.getPrefs();
                // A missing key and an empty stored name both fall back to "Normal".
                String preset = prefs.getString(settings.getKeyEqualizerPreset(), "Normal");
                if (preset != null && preset.isEmpty()) {
                    preset = "Normal";
                }

                presetAdapter = new PresetAdapter(new PresetChangeLambda(this));
                if (preset != null) {
                    presetAdapter.selectedPreset = preset;
                }
                binding.presetList.setLayoutManager(new LinearLayoutManager(this));
                binding.presetList.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
                binding.presetList.setNestedScrollingEnabled(true);
                binding.presetList.setAdapter(presetAdapter);
                presets.clear();
                Short presetCount = AppState.equalizer != null ? AppState.equalizer.getNumberOfPresets() : null;
                Objects.requireNonNull(presetCount);
                ArrayList<String> presetNames = new ArrayList<String>();
                for (int j = 0; j < presetCount; j++) {
                    presetNames.add(AppState.equalizer != null ? AppState.equalizer.getPresetName((short) j) : null);
                }
                for (String name : presetNames) {
                    presets.add(new Preset(name));
                }
                // The user entry is appended after the built-in presets, so its index equals the
                // equalizer's preset count. selectPreset relies on this to tell it apart from the
                // presets the equalizer can apply.
                presets.add(new Preset(Providers.getTranslateDatabase().translate("ekvilajzeri_user")));
                PresetAdapter presetAdapter2 = presetAdapter;
                if (presetAdapter2 != null) {
                    ArrayList<Preset> arrayList2 = presets;
                    presetAdapter2.presets = arrayList2;
                }
                RecyclerView.Adapter<?> adapter = presetAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

                // Stored band values are offsets from the lowest supported band level
                cachedBands = Providers.getSettings().getEqualizerBands();
                Short numberOfBands = AppState.equalizer != null ? AppState.equalizer.getNumberOfBands() : null;
                Objects.requireNonNull(numberOfBands);
                // Only bands with a stored key are touched; the others keep whatever level the
                // equalizer already has. A null cachedBands makes requireNonNull throw.
                for (int band = 0; band < numberOfBands; band++) {
                    Boolean bandStored = cachedBands != null ? cachedBands.has(String.valueOf(band)) : null;
                    Objects.requireNonNull(bandStored);
                    if (bandStored) {
                        Integer storedOffset = null;
                        String storedValue = cachedBands != null ? cachedBands.getString(String.valueOf(band)) : null;
                        if (storedValue != null) {
                            // A stored value that is not a whole number throws
                            // NumberFormatException here.
                            storedOffset = Integer.parseInt(storedValue);
                        }
                        short[] bandLevelRange = AppState.equalizer != null ? AppState.equalizer.getBandLevelRange() : null;
                        Short lowest = bandLevelRange != null ? Short.valueOf(bandLevelRange[0]) : null;
                        Integer level = null;
                        if (storedOffset != null) {
                            Objects.requireNonNull(lowest);
                            // For example, with a lowest level of -1500 and a stored offset of
                            // 1800, the applied level is 300.
                            level = lowest + storedOffset;
                        }
                        Objects.requireNonNull(level);
                        // The sum is narrowed to short, which is the type setBandLevel takes.
                        short bandLevel = (short) level.intValue();
                        if (AppState.equalizer != null) {
                            AppState.equalizer.setBandLevel((short) band, bandLevel);
                        }
                        binding.equalizerView.setBandValue(band, storedOffset);
                    }
                }
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(Providers.getTranslateDatabase().translate("ekvilajzeri"));
                builder.setMessage(Providers.getTranslateDatabase().translate("ekvilajzeri_upozorenje"));
                // The dialog cannot be cancelled, so the positive button is the only way to
                // dismiss it.
                builder.setPositiveButton(Providers.getTranslateDatabase().translate("ok"), new FinishOnClickListener(this));
                builder.setCancelable(false);
                builder.show();
            }
        } catch (JSONException e) {
            // JSONException is checked, and onCreate cannot declare it, so it is rethrown
            // unchecked through sneakyThrow.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void onBandLevelChanged(int band, int offset, boolean fromUser) {
        try {
            short[] bandLevelRange = AppState.equalizer != null ? AppState.equalizer.getBandLevelRange() : null;
            Short lowestLevel = bandLevelRange != null ? Short.valueOf(bandLevelRange[0]) : null;
            // If the equalizer has gone away by the time a band moves, the activity closes without
            // saving.
            if (lowestLevel == null) {
                finish();
                return;
            }
            // For example, offset 1800 with a lowest level of -1500 gives 300. The level is
            // narrowed to short for setBandLevel.
            short level = (short) (lowestLevel + offset);
            SettingsStore settings = Providers.getSettings();
            JSONObject bands = settings.getEqualizerBands();
            // The offset is stored as a JSON number. onCreate reads it back with getString, which
            // in org.json converts the number to its string form.
            bands.put(String.valueOf(band), Integer.valueOf(offset));
            SharedPreferences.Editor editor = settings.getPrefs().edit();
            // The whole band object is written back under the bands key, so the offsets of the
            // other bands are kept. apply() saves asynchronously.
            editor.putString(settings.keyEqualizerBands, bands.toString());
            editor.apply();
            if (AppState.equalizer != null) {
                AppState.equalizer.setBandLevel((short) band, level);
            }
            // Only when fromUser is true does the selection move to the user preset. Otherwise the
            // highlighted preset stays unchanged.
            if (fromUser) {
                // This picks the first preset whose name matches the translated user label.
                // onCreate always appends one, so get(0) finds it; if the list were empty, get(0)
                // would throw.
                Preset userPreset = presets.stream().filter(
                        p -> Objects.equals(p.getName(), Providers.getTranslateDatabase().translate("ekvilajzeri_user"))
                ).collect(Collectors.toList()).get(0);
                Preset equalizerPreset = presets.stream().filter(
                        p -> Objects.equals(p.getName(), Providers.getTranslateDatabase().translate("ekvilajzeri_user"))
                ).collect(Collectors.toList()).get(0);
                // The user preset sits at the index equal to the equalizer's preset count.
                // selectPreset therefore only updates the stored name and the highlight, and never
                // calls usePreset.
                selectPreset(presets.indexOf(userPreset), equalizerPreset);
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * index is the preset's position in the presets list. A position below the equalizer's preset
     * count names a built-in preset; any higher position is the user entry.
     */
    public void selectPreset(int index, Preset preset) {
        SettingsStore settings = Providers.getSettings();
        String quality = settings.getPrefs().getString(settings.getKeyEqualizerPreset(), "Normal");
        // When the stored name already matches, nothing is applied and the highlight is just
        // redrawn for the stored name.
        if (!Objects.equals(quality, preset.getName())) {
            SettingsStore settings2 = Providers.getSettings();
            settings2.getPrefs().edit().putString(settings2.getKeyEqualizerPreset(), preset.getName()).apply();
            Short presetCount = AppState.equalizer != null ? AppState.equalizer.getNumberOfPresets() : null;
            if (presetCount == null) {
                // If the equalizer is unavailable, the new name has already been stored but the
                // screen closes.
                finish();
            } else if (index < presetCount) {
                if (AppState.equalizer != null) {
                    // Applying a built-in preset changes the equalizer's band levels. They are
                    // then read back, because the view shows offsets, not preset values.
                    AppState.equalizer.usePreset((short) index);
                }

                Short bandCount = AppState.equalizer != null ? AppState.equalizer.getNumberOfBands() : null;
                short[] bandLevelRange = AppState.equalizer != null ? AppState.equalizer.getBandLevelRange() : null;
                Short lowestLevel = bandLevelRange != null ? Short.valueOf(bandLevelRange[0]) : null;
                Objects.requireNonNull(bandCount);

                for (int band = 0; band < bandCount; band++) {
                    Integer offset = AppState.equalizer != null ? Integer.valueOf(AppState.equalizer.getBandLevel((short) band)) : null;
                    if (offset != null) {
                        Objects.requireNonNull(lowestLevel);
                        // For example, a band level of 300 with a lowest level of -1500 becomes
                        // offset 1800, matching the form onBandLevelChanged receives.
                        offset = Integer.valueOf(offset - lowestLevel);
                    }
                    binding.equalizerView.setBandValue(
                            band,
                            Objects.requireNonNull(
                                    offset
                            )
                    );
                }
                PresetAdapter presetAdapter2 = presetAdapter;
                if (presetAdapter2 != null) {
                    presetAdapter2.selectedPreset = String.valueOf(preset.getName());
                }
                RecyclerView.Adapter<?> adapter = presetAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            } else {
                // For the user entry no levels change; only the highlighted name is updated.
                PresetAdapter presetAdapter3 = presetAdapter;
                if (presetAdapter3 != null) {
                    presetAdapter3.selectedPreset = String.valueOf(preset.getName());
                }
                RecyclerView.Adapter<?> adapter2 = presetAdapter;
                if (adapter2 != null) {
                    adapter2.notifyDataSetChanged();
                }
            }
        } else {
            PresetAdapter presetAdapter4 = this.presetAdapter;
            if (presetAdapter4 != null) {
                presetAdapter4.selectedPreset = String.valueOf(quality);
            }
            RecyclerView.Adapter<?> adapter3 = this.presetAdapter;
            if (adapter3 != null) {
                adapter3.notifyDataSetChanged();
            }
        }
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
