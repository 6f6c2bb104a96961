/*
 * Drives the overflow menu of GlavniActivity under Robolectric by handing menu ids straight to a
 * MenuItemClickListener, then checks what each id leads to: a started activity or intent, a
 * dialog, a stored setting, a stopped service or a toast. The helpers chain together: menu runs
 * the listener and idles the looper, started reads back the next intent the activity launched, and
 * sleep drives the timer dialog through menu. Several checks read and reset static state
 * (AppState.sleepTimerEnd, CurrentStation, AppCompat's default night mode), so tests set that
 * state before use and put it back afterwards.
 */
package player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import com.solvaro.EqualizerActivity;
import com.solvaro.GlavniActivity;
import com.solvaro.MainActivity;
import com.solvaro.ProblemiActivity;
import com.solvaro.ostalo.ServisPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ads.MenuItemClickListener;
import app.data.AppState;
import app.data.Providers;

import start.AnalyticsShadow;
import app.data.SettingsStore;
import common.CurrentStation;

/** The overflow menu and the small jobs around it: each entry, the sleep timer's rules, the theme, share. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * Made fresh for each test by setUp; the activity is the one whose started intents and
     * finishing state the tests read.
     */
    Application app;
    GlavniActivity activity;

    @Before
    public void setUp() throws Exception {
        app = PlayerTestSupport.freshApp();
        // setup() takes the activity through create, start and resume, so its tabs load and the
        // menu listener acts on a live, resumed activity.
        activity = Robolectric.buildActivity(GlavniActivity.class).setup().get();
        PlayerTestSupport.idle();
        // With no stations in the database the cities tab says so in a dialog; close it first.
        assertTrue(PlayerTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null, 5000));
        ShadowDialog.getLatestDialog().dismiss();
        // Drops whatever the activity launched while starting, so started() in a test sees only
        // the intents the menu caused.
        shadowOf(activity).clearNextStartedActivities();
    }

    /**
     * Passes the id as a bare RoboMenuItem, so the listener's choice rests on the id alone; the
     * listener must report the item as handled (true), and the looper is idled so posted dialogs
     * and toasts exist before the caller looks.
     */
    void menu(int id) {
        assertTrue(new MenuItemClickListener(activity).onMenuItemClick(new RoboMenuItem(id)));
        PlayerTestSupport.idle();
    }

    /**
     * Returns the class name of the next launched activity or, for an implicit intent, its action
     * and data joined by a space; for menu(6) that is the VIEW action, a space and the market
     * details URI ending in this package's name. It fails if nothing was started, and each call
     * consumes one intent.
     */
    String started() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("an activity was started", intent);
        // A chooser wraps the intent that matters, so the inner one is read instead.
        if (Intent.ACTION_CHOOSER.equals(intent.getAction())) intent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction() + " " + intent.getData();
    }

    /**
     * Opens the sleep-timer dialog (id 0), types the minutes into its text field and confirms; the
     * outcome shows in AppState.sleepTimerEnd and in the latest toast.
     */
    void sleep(String minutes) {
        menu(0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The field has no id the test uses, so it is found by walking the dialog window's view
        // tree.
        EditText field = findEditText(dialog.getWindow().getDecorView());
        field.setText(minutes);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PlayerTestSupport.idle();
    }

    /**
     * Depth-first search in child order: returns the view itself if it is an EditText, else the
     * first EditText found below it, or null when the tree holds none.
     */
    static EditText findEditText(android.view.View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void sleepTimerAcceptsThreeMinutesOrMoreAndCancels() {
        // The same range message is expected both for an empty field and for a value under three
        // minutes.
        String range = Providers.getTranslateDatabase().translate("vreme_u_minutima_mora_biti_u_rasponu_od_3_do_999");
        // The end time is static and outlives earlier tests, so it starts at 0, the value that
        // means no timer is set.
        AppState.sleepTimerEnd = 0;
        sleep("");
        assertEquals(range, ShadowToast.getTextOfLatestToast());
        sleep("2");
        assertEquals(range, ShadowToast.getTextOfLatestToast());
        assertEquals(0L, AppState.sleepTimerEnd);

        long before = System.currentTimeMillis();
        sleep("5");
        // The deadline must lie five minutes past a clock read taken before and after the call:
        // with before = 1,000,000 ms it falls between 1,300,000 and the later read plus 300,000.
        assertTrue(AppState.sleepTimerEnd >= before + 5 * 60_000 && AppState.sleepTimerEnd <= System.currentTimeMillis() + 5 * 60_000);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(Providers.getTranslateDatabase().translate("radio_stanica_ce_se_pauzirati_u")));
        sleep("99999999999"); // the field takes at most three digits (999)
        // Even the longest accepted value keeps the deadline within 999 minutes (59,940,000 ms) of
        // now.
        assertTrue(AppState.sleepTimerEnd <= System.currentTimeMillis() + 999 * 60_000);

        // With a timer set, reopening the dialog and pressing its negative button cancels the
        // timer, clears the deadline to 0 and says so in a toast.
        menu(0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        PlayerTestSupport.idle();
        assertEquals(0L, AppState.sleepTimerEnd);
        assertEquals(Providers.getTranslateDatabase().translate("automatsko_pauziranje_radio_stanice_je_otkazano"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void entriesOpenTheirScreensAndPages() {
        // Each entry is checked by the intent it launches: screens by class name, the market, site
        // and privacy entries as VIEW intents of URIs, the mail entry as SENDTO of a mailto URI.
        menu(1);
        assertEquals(ProblemiActivity.class.getName(), started());
        menu(5);
        assertEquals(EqualizerActivity.class.getName(), started());
        menu(6);
        // The expected URI is built from the running package's name, so the check follows whatever
        // application id the build uses.
        assertEquals(Intent.ACTION_VIEW + " market://details?id=" + app.getPackageName(), started());
        menu(7);
        assertEquals(Intent.ACTION_VIEW + " https://www.station-site.example", started());
        menu(10);
        assertEquals(Intent.ACTION_VIEW + " https://www.station-app.example/privacy-policy/", started());
        menu(2); // 3 and 9 take the same path
        assertEquals(Intent.ACTION_SENDTO + " mailto:office@station-site.example", started());
    }

    @Test
    public void themeChoiceIsStoredAndApplied() {
        // Id 4 opens a single-choice theme list; row 1 picked and confirmed must store theme 2 and
        // switch AppCompat into night mode.
        menu(4);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(dialog.getListView()).performItemClick(1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PlayerTestSupport.idle();
        assertEquals(2, Providers.getSettings().getTheme());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // AppCompat's default night mode is process-wide, so it goes back to following the system
        // for the tests that run after this one.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void downloadTheListAgainOpensTheSplashWithAnOldList() {
        SettingsStore settings = Providers.getSettings();
        // A recent import time is stored first, so the later check proves the confirm button wrote
        // 0 over it.
        settings.prefs.edit().putLong(settings.keyLastImport, System.currentTimeMillis()).apply();
        menu(8);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PlayerTestSupport.idle();
        assertEquals(MainActivity.class.getName(), started());
        // Reading with a default of -1 tells a stored 0 apart from a removed key.
        assertEquals(0L, settings.prefs.getLong(settings.keyLastImport, -1L));
        // Confirming starts the splash screen (MainActivity) and finishes the menu's activity
        // behind it.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitStopsThePlayerAndLeaves() {
        menu(11);
        // Exit must stop ServisPlayer through stopService and also finish the activity.
        assertEquals(ServisPlayer.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareNeedsAStationAndSendsItsText() {
        // Station id 0 counts as no station chosen: the share icon only shows a toast and launches
        // nothing.
        CurrentStation.stationId = 0;
        activity.binding.imgShare.performClick();
        assertEquals(Providers.getTranslateDatabase().translate("niste_izabrali_radio_stanicu"), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // With a station set, sharing launches a chooser around an ACTION_SEND whose text holds
        // the station name and the site address joined with webPath.
        CurrentStation.stationId = 7;
        CurrentStation.stationName = "Stand-in Seven";
        CurrentStation.webPath = "/seven";
        activity.binding.imgShare.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Stand-in Seven") && text.contains("https://www.station-site.example/seven"));
        // AnalyticsShadow records every logged event; the newest one must be the share event, and
        // the whole list is the failure message.
        assertTrue(AnalyticsShadow.events.toString(), AnalyticsShadow.events.get(AnalyticsShadow.events.size() - 1).startsWith("share"));
        // CurrentStation is static, so the station is cleared for the tests that follow.
        CurrentStation.stationId = 0;
    }
}
