/*
 * Checks main-screen jobs beyond the lists: the update dialog's version and daily limits, the
 * settings offer after notifications are denied, a review counter that asks on every tenth open
 * and wraps after 1000, two-way volume sync between the seek bar and AudioManager, and Back
 * stopping ServisPlayer when nothing plays. Each test starts with a fresh app and an activity
 * built in setUp, with the update dialog held back during start-up.
 */
package player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;

import com.solvaro.GlavniActivity;
import com.solvaro.ostalo.ServisPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import app.ads.NotificationPermissionCallback;
import app.ads.InAppReview;
import app.data.AppState;
import app.data.PlayerViewModel;
import app.data.Providers;
import app.data.SettingsStore;

/** Volume, Back when stopped, the update dialog, the notification permission, the review. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {
    Application app;
    GlavniActivity activity;
    SettingsStore settings;

    @Before
    public void setUp() throws Exception {
        app = PlayerTestSupport.freshApp();
        AppState.updateDialogShown = true; // no update dialog while the screen starts
        activity = Robolectric.buildActivity(GlavniActivity.class).setup().get();
        PlayerTestSupport.idle();
        settings = Providers.getSettings();
        // Cleared so that getNextStartedActivity in a test returns only activities that the test
        // itself started.
        shadowOf(activity).clearNextStartedActivities();
    }

    /** The update dialogs shown so far (other dialogs, like the cities tab's, may come and go). */
    static java.util.List<AlertDialog> updateDialogs() {
        // An update dialog is recognised by its translated message text.
        String text = Providers.getTranslateDatabase().translate("poboljsana_verzija_aplikacije");
        java.util.List<AlertDialog> found = new java.util.ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && text.equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()))) found.add((AlertDialog) d);
        }
        return found;
    }

    @Test
    public void updateDialogOnlyForANewerBuildAndOnceADay() {
        AppState.updateDialogShown = false;
        // The assertion message treats 250 as this build's version, so no dialog appears for it.
        settings.setLatestVersion(250);
        // A last-shown time of 0 keeps the daily limit from blocking the first dialog.
        settings.setUpdateDialogTime(0);
        activity.showUpdateDialogIfNeeded();
        assertEquals("not for the same build", 0, updateDialogs().size());

        settings.setLatestVersion(260);
        activity.showUpdateDialogIfNeeded();
        assertEquals(1, updateDialogs().size());
        AlertDialog dialog = updateDialogs().get(0);
        // The positive button opens the app's market page.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PlayerTestSupport.idle();
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());

        // Resetting the flag leaves only the daily time check, so the count stays at 1.
        AppState.updateDialogShown = false;
        activity.showUpdateDialogIfNeeded();
        assertEquals("once a day", 1, updateDialogs().size());
    }

    @Test
    public void deniedNotificationsOfferTheSettings() {
        // false reports that the notification permission was denied.
        new NotificationPermissionCallback(activity).onActivityResult(false);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(Providers.getTranslateDatabase().translate("podesi_notifikacije"), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PlayerTestSupport.idle();
        Intent settingsIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settingsIntent.getAction());
        assertEquals(app.getPackageName(), settingsIntent.getStringExtra("android.provider.extra.APP_PACKAGE"));
    }

    static long reviewRequests() {
        // A review request is counted by the PlayCore log lines that mention requestInAppReview.
        return ShadowLog.getLogsForTag("PlayCore").stream().filter(l -> l.msg.contains("requestInAppReview")).count();
    }

    @Test
    public void reviewIsAskedOnEveryTenthOpen() {
        // Starting at 8, the next open makes 9, which does not ask for a review.
        settings.prefs.edit().putInt(settings.keyReviewCount, 8).apply();
        new InAppReview().proveriInAppReview(activity);
        assertEquals(9, settings.prefs.getInt(settings.keyReviewCount, 0));
        // Three seconds covers the 2 s delay before a review is requested.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("no review on the 9th", 0, reviewRequests());
        new InAppReview().proveriInAppReview(activity);
        assertEquals(10, settings.prefs.getInt(settings.keyReviewCount, 0));
        // After 2 s the Play review library is asked (it logs the request; without a signed Play
        // Store here, it then fails without a review).
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, reviewRequests());
        // At 1000, the next open resets the counter to 1.
        settings.prefs.edit().putInt(settings.keyReviewCount, 1000).apply();
        new InAppReview().proveriInAppReview(activity);
        assertEquals("wraps after 1000", 1, settings.prefs.getInt(settings.keyReviewCount, 0));
    }

    @Test
    public void volumeSeekBarAndSystemChanges() {
        AudioManager audio = app.getSystemService(AudioManager.class);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        // The seek bar and the stream both start at 3.
        activity.binding.seekVolume.setProgress(3);
        // The key moves the seek bar as a user change would, so the stream volume is made to
        // follow.
        activity.binding.seekVolume.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals(activity.binding.seekVolume.getProgress(), audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // Simulates a system volume change to 9 on the music stream, which the screen should copy
        // into the seek bar.
        app.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION")
                .putExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", AudioManager.STREAM_MUSIC)
                .putExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", 9));
        PlayerTestSupport.idle();
        assertEquals(9, activity.binding.seekVolume.getProgress());
        // Tag "1" marks the sound as on.
        assertEquals("1", activity.binding.imgSoundOnOff.getTag());
    }

    @Test
    public void backWhenStoppedStopsThePlayer() {
        // With nothing playing, Back stops ServisPlayer without asking first.
        PlayerViewModel.instance.playing.setValue(false);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertNotNull(stopped);
        assertEquals(ServisPlayer.class.getName(), stopped.getComponent().getClassName());
    }
}
