package start;

import android.media.audiofx.Equalizer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEqualizer;

/**
 * Robolectric's Equalizer has five bands with a level range of 0 to 0 at 0 Hz, so no band can be
 * moved. This shadow answers as a phone's equalizer does: five bands from 60 Hz to 14 kHz,
 * levels from -15 dB to +15 dB (in millibels), kept per band.
 */
@Implements(Equalizer.class)
public class DeviceShadowEqualizer extends ShadowEqualizer {
    private static final int[] CENTER_MILLIHERTZ = {60_000, 230_000, 910_000, 3_600_000, 14_000_000};
    private final short[] levels = new short[CENTER_MILLIHERTZ.length];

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
    }
}
