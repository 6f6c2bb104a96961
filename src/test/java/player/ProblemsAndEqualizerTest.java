/*
 * Exercises ProblemiActivity and EqualizerActivity under Robolectric. The problems screen is
 * checked row by row: click, read the AlertDialog the row shows, press its button. The equalizer
 * screen is checked with no equalizer in AppState and with a TestEqualizer whose band levels the
 * test can read and overwrite. Band settings flow from slider to equalizer and into a JSON object
 * in the SettingsStore prefs, and a newly built EqualizerActivity must read them back and apply
 * them again.
 */
package player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.media.audiofx.Equalizer;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.solvaro.EqualizerActivity;
import com.solvaro.ProblemiActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.data.AppState;
import app.data.Providers;
import app.data.SettingsStore;

/** The problems screen's rows, and the equalizer screen: switch, presets, bands, no equalizer. */
@RunWith(RobolectricTestRunner.class)
public class ProblemsAndEqualizerTest {
    /**
     * Set in setUp, after translate.db is copied in, so the screens' texts come out translated.
     */
    Application app;

    /** An equalizer with a real level range and two presets (Robolectric's has neither). */
    static final class TestEqualizer extends Equalizer {
        /**
         * The level last set on each band, one slot per band; tests read these and overwrite them
         * to see what the screen applies.
         */
        final short[] levels = new short[5];
        /**
         * Stays -1 until usePreset is called, then holds that preset's index.
         */
        short usedPreset = -1;

        TestEqualizer() {
            // Priority 0, audio session 1.
            super(0, 1);
        }

        @Override public short getNumberOfBands() { return 5; }
        @Override public short[] getBandLevelRange() { return new short[] {-1500, 1500}; }
        /**
         * Centres grow in equal steps: band 0 gives 60,000, band 4 gives 300,000.
         */
        @Override public int getCenterFreq(short band) { return 60_000 * (band + 1); }
        @Override public short getNumberOfPresets() { return 2; }
        @Override public String getPresetName(short preset) { return preset == 0 ? "Normal" : "Rock"; }
        /**
         * A preset puts one level on all five bands: preset 0 gives 0, preset 1 gives 300.
         */
        @Override public void usePreset(short preset) { usedPreset = preset; for (int i = 0; i < 5; i++) levels[i] = (short) (preset * 300); }
        @Override public short getBandLevel(short band) { return levels[band]; }
        /**
         * Reads and writes both go through the array, so what the screen sets is exactly what it
         * reads back.
         */
        @Override public void setBandLevel(short band, short level) { levels[band] = level; }
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        PlayerTestSupport.installTranslations(app);
    }

    @After
    public void tearDown() {
        // EqualizerActivity reads the static AppState.equalizer; clearing it keeps one test's
        // equalizer out of the next test.
        AppState.equalizer = null;
    }

    /**
     * Clicks a row, runs posted work on the main looper and returns the dialog shown last, which
     * is the one the row opened.
     */
    AlertDialog click(ProblemiActivity activity, View row) {
        row.performClick();
        PlayerTestSupport.idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Each band is a ViewGroup child of equalizerView, in band order, whose second child is that
     * band's SeekBar.
     */
    static SeekBar slider(EqualizerActivity activity, int band) {
        return (SeekBar) ((ViewGroup) activity.binding.equalizerView.getChildAt(band)).getChildAt(1);
    }

    @Test
    public void problemRowsOpenTheirDialogs() {
        ProblemiActivity activity = Robolectric.buildActivity(ProblemiActivity.class).setup().get();
        assertEquals(Providers.getTranslateDatabase().translate("najcesci_problemi"), activity.binding.txtProblemiNaslov.getText().toString());

        AlertDialog battery = click(activity, activity.binding.layAplikacijaNeRadiuPozadini);
        battery.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PlayerTestSupport.idle();
        // The first row's positive button launches the system screen for ignoring battery
        // optimisation.
        assertEquals("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());

        // Each pair holds a row's two translation keys; the dialog's message must equal the
        // translation of the second key.
        String[][] rows = {
                {"prekidi_pri_slusanju_muzike", "postoje_prekidi_prilikom_slusanja"},
                {"radio_stanica_je_nestala_iz_aplikacije", "radio_stanica_je_postojala_a_sada"},
                {"radio_stanica_ne_radi_trenutno", "radio_stanica_vise_ne_radi"},
                {"koliko_aplikacija_trosi_interneta", "koliko_app_trosi_interneta"}};
        View[] views = {activity.binding.layPrekidiPriSlusanjuMuzike, activity.binding.layRadioStanicaJeNestala,
                activity.binding.layRadioStanicaNeRadiTrenutno, activity.binding.layKolikoAplikacijaTrosiInterneta};
        for (int i = 0; i < views.length; i++) {
            AlertDialog dialog = click(activity, views[i]);
            assertTrue(dialog.isShowing());
            assertEquals(Providers.getTranslateDatabase().translate(rows[i][1]), shadowOf(dialog).getMessage().toString());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            PlayerTestSupport.idle();
            // Closing any of these dialogs leaves the problems screen open; only the back arrow
            // below finishes it.
            assertFalse(dialog.isShowing());
            assertFalse(activity.isFinishing());
        }

        activity.binding.txtBackStrelicaProblemi.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutAnEqualizerTheWarningClosesTheScreen() {
        // With no equalizer the screen shows a warning, and its positive button finishes the
        // activity.
        AppState.equalizer = null;
        EqualizerActivity activity = Robolectric.buildActivity(EqualizerActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(Providers.getTranslateDatabase().translate("ekvilajzeri_upozorenje"), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PlayerTestSupport.idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void switchPresetAndBandsAreAppliedSavedAndRestored() throws Exception {
        TestEqualizer equalizer = new TestEqualizer();
        AppState.equalizer = equalizer;
        EqualizerActivity activity = Robolectric.buildActivity(EqualizerActivity.class).setup().get();
        // One child view per band the equalizer reports, so five here.
        assertEquals(5, activity.binding.equalizerView.getChildCount());
        // The overlay covers the presets while the equalizer is off; the switch must enable the
        // equalizer, store the enabled flag and hide the overlay.
        assertEquals(View.VISIBLE, activity.binding.presetOverlay.getVisibility());

        activity.binding.equalizerSwitch.performClick();
        assertTrue(Providers.getSettings().isEqualizerEnabled());
        assertTrue(equalizer.getEnabled());
        assertEquals(View.INVISIBLE, activity.binding.presetOverlay.getVisibility());

        // Measure and layout make the RecyclerView bind holders, so position 1 has a view to
        // click.
        activity.binding.presetList.measure(0, 0);
        activity.binding.presetList.layout(0, 0, 1000, 1000);
        activity.binding.presetList.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, equalizer.usedPreset);
        // Slider progress is the level minus the range's minimum: preset 1 sets 300 and 300 -
        // (-1500) = 1800.
        assertEquals(1800, slider(activity, 0).getProgress());
        SettingsStore settings = Providers.getSettings();
        // Bands are saved as a JSON object keyed by band index as a string, each holding the
        // progress value.
        assertEquals(1800, new JSONObject(settings.prefs.getString(settings.keyEqualizerBands, "{}")).getInt("4"));
        // Zeroing a level shows whether a new screen re-applies the saved setting: it must write
        // 300 again from progress 1800 and mark the preset named Rock as selected.
        equalizer.levels[4] = 0;
        EqualizerActivity kept = Robolectric.buildActivity(EqualizerActivity.class).setup().get();
        assertEquals(1800, slider(kept, 4).getProgress());
        assertEquals(300, equalizer.levels[4]);
        assertEquals("Rock", kept.presetAdapter.selectedPreset);

        SeekBar band2 = slider(activity, 2);
        int before = band2.getProgress();
        // A DPAD_RIGHT press moves the slider up by its key step; the new progress must map back
        // to level -1500 + progress and be saved under key "2".
        band2.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        int offset = band2.getProgress();
        assertTrue(offset > before);
        assertEquals(-1500 + offset, equalizer.levels[2]);
        assertEquals(offset, new JSONObject(settings.prefs.getString(settings.keyEqualizerBands, "{}")).getInt("2"));

        // After a band set by hand, the rebuilt screen applies the saved level and marks the
        // translated user preset rather than a named one.
        equalizer.levels[2] = 0;
        EqualizerActivity again = Robolectric.buildActivity(EqualizerActivity.class).setup().get();
        assertEquals(offset, slider(again, 2).getProgress());
        assertEquals(-1500 + offset, equalizer.levels[2]);
        assertNotNull(again.presetAdapter);
        assertEquals(Providers.getTranslateDatabase().translate("ekvilajzeri_user"), again.presetAdapter.selectedPreset);
    }
}
