package start;

import android.media.audiofx.Equalizer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEqualizer;

/**
 * Robolectric's Equalizer has five bands with a level range of 0 to 0 at 0 Hz, so no band can be
 * moved. This shadow answers as a phone's equalizer does: five bands from 60 Hz to 14 kHz,
 * levels from -15 dB to +15 dB (in millibels), kept per band, and three named presets, each with its
 * own levels, that usePreset applies (a band set by hand makes the current preset custom, -1).
 */
@Implements(Equalizer.class)
public class DeviceShadowEqualizer extends ShadowEqualizer {
    private static final int[] CENTER_MILLIHERTZ = {60_000, 230_000, 910_000, 3_600_000, 14_000_000};
    private static final String[] PRESET_NAMES = {"Normal", "Pop", "Rock"};
    private static final short[][] PRESET_LEVELS = {
            {300, 0, 0, 0, 300}, {-100, 200, 500, 100, -200}, {500, 300, -100, 300, 500}};
    private final short[] levels = new short[CENTER_MILLIHERTZ.length];
    private short currentPreset = -1;

    @Implementation
    protected short[] getBandLevelRange() {
        return new short[] {-1500, 1500};
    }

    @Implementation
    protected int getCenterFreq(short band) {
        return CENTER_MILLIHERTZ[band];
    }

    @Implementation
    protected short getBandLevel(short band) {
        return levels[band];
    }

    @Implementation
    protected void setBandLevel(short band, short level) {
        levels[band] = level;
        currentPreset = -1;
    }

    @Implementation
    protected short getNumberOfPresets() {
        return (short) PRESET_NAMES.length;
    }

    @Implementation
    protected String getPresetName(short preset) {
        return preset >= 0 && preset < PRESET_NAMES.length ? PRESET_NAMES[preset] : "";
    }

    @Implementation
    protected void usePreset(short preset) {
        System.arraycopy(PRESET_LEVELS[preset], 0, levels, 0, levels.length);
        currentPreset = preset;
    }

    @Implementation
    protected short getCurrentPreset() {
        return currentPreset;
    }
}
