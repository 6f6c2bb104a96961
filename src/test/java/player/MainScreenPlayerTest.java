/*
 * Runs the player bar, mute, Back dialogs, banner and interstitial ads, and the Cast button on
 * GlavniActivity. Station streams come from StubServers, and audio goes through the
 * PacedShadowAudioTrack shadow. setUp starts the servers before the fresh app and clears the
 * failure and interstitial counters in AppState. tearDown destroys a service only if a test built
 * one, then stops the servers.
 */
package player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.View;


import com.google.android.gms.cast.framework.CastState;
import com.solvaro.GlavniActivity;
import com.solvaro.ostalo.ServisPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import start.AnalyticsShadow;
import start.PacedShadowAudioTrack;
import org.robolectric.shadows.ShadowDialog;

import app.ads.InterstitialAdCoroutine;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.data.AppState;
import app.data.PlayerViewModel;
import app.data.Providers;
import app.data.SettingsStore;
import app.data.Station;
import main.CastStateObserver;
import server.StubServers;

/** The main screen's player bar, volume, Back, ads and Cast, through GlavniActivity and the stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PacedShadowAudioTrack.class)
public class MainScreenPlayerTest {
    StubServers servers;
    Application app;
    ActivityController<GlavniActivity> screen;
    GlavniActivity activity;
    ServiceController<ServisPlayer> service;

    @Before
    public void setUp() throws Exception {
        servers = StubServers.start();
        app = PlayerTestSupport.freshApp();
        AppState.playbackFailures = 0;
        AppState.interstitialCalls = 0;
        screen = Robolectric.buildActivity(GlavniActivity.class).setup();
        activity = screen.get();
        // The condition is never true, so this only pauses for about 50 ms; its result is ignored.
        PlayerTestSupport.waitFor(() -> false, 50);
    }

    @After
    public void tearDown() {
        if (service != null) service.destroy();
        servers.stop();
    }

    Station station(int id, String name) {
        Station s = new Station();
        s.id = id;
        s.name = name;
        // Each station streams from the local server's /stream/<id> path.
        s.streamUrl = servers.url() + "/stream/" + id;
        return s;
    }

    @Test
    public void pickingAStationPlaysItAndShowsItsTitle() throws Exception {
        activity.kreirajSingltonStanicu(station(1, "Stand-in One"));
        // Robolectric records the start request without creating the service, so the test builds
        // and starts it from the recorded intent.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ServisPlayer.class.getName(), started.getComponent().getClassName());
        service = Robolectric.buildService(ServisPlayer.class, started).create().startCommand(0, 1);

        assertTrue("pause button", PlayerTestSupport.waitFor(() -> activity.binding.imgPauza.getVisibility() == View.VISIBLE, 15000));
        assertEquals(View.INVISIBLE, activity.binding.imgPlay.getVisibility());
        // Once playing, the pause button replaces play and the station name shows; the song title
        // arrives later.
        assertEquals("Stand-in One", activity.binding.txtImeStanicePlayer.getText().toString());
        assertTrue("title", PlayerTestSupport.waitFor(() -> activity.binding.txtImePesmePlayer.getText().toString().startsWith("Artist "), 15000));
        assertEquals(View.VISIBLE, activity.binding.imgStanicaInfoTopMenu.getVisibility());
        assertEquals(705000, activity.bitrate);
        java.util.List<String> events = AnalyticsShadow.events;
        assertTrue(events.toString(), events.stream().anyMatch(e -> e.startsWith("stanica") && e.contains("Stand-in One")));
    }

    /** Shown dialogs whose message is the "check internet" text. */
    static long checkInternetDialogs() {
        String text = Providers.getTranslateDatabase().translate("proverite_internet_konekciju");
        return ShadowDialog.getShownDialogs().stream().filter(d -> {
            android.widget.TextView message = d.findViewById(android.R.id.message);
            // Counts only dialogs still showing, so earlier dismissed ones are ignored.
            return d.isShowing() && message != null && text.equals(message.getText().toString());
        }).count();
    }

    @Test
    public void threeFailuresShowTheCheckInternetDialog() {
        // A count of 2 stays below the three-failure threshold.
        PlayerViewModel.instance.playbackFailures.setValue(2);
        assertEquals("none below three", 0, checkInternetDialogs());
        AppState.playbackFailures = 3;
        PlayerViewModel.instance.playbackFailures.setValue(3);
        assertEquals(1, checkInternetDialogs());
        // Showing the dialog resets the failure counter to 0.
        assertEquals(0, AppState.playbackFailures);
    }

    @Test
    public void muteSavesAndRestoresTheVolume() {
        AudioManager audio = (AudioManager) app.getSystemService(AudioManager.class);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        // Tag "1" means the sound is on, so the first click mutes it (tag "0", volume 0) and the
        // second restores the saved 7.
        activity.binding.imgSoundOnOff.setTag("1");
        activity.binding.imgSoundOnOff.performClick();
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals("0", activity.binding.imgSoundOnOff.getTag());
        activity.binding.imgSoundOnOff.performClick();
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals("1", activity.binding.imgSoundOnOff.getTag());
    }

    android.app.AlertDialog backWhilePlaying() {
        PlayerViewModel.instance.playing.setValue(true);
        // With playing true, Back is consumed and a dialog opens; the helper returns it.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        return (android.app.AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void backWhilePlayingAsksAndEachButtonDoesItsJob() {
        backWhilePlaying().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        PlayerTestSupport.idle();
        // The neutral button only closes the dialog.
        assertFalse("odustani stays", activity.isFinishing());

        backWhilePlaying().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PlayerTestSupport.idle();
        assertTrue("da leaves the screen", activity.isFinishing());
        // The positive button finishes the screen but leaves ServisPlayer running.
        assertNull("and keeps playing", shadowOf(app).getNextStoppedService());
    }

    @Test
    public void backWhilePlayingNoStopsThePlayerAndExits() {
        backWhilePlaying().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        PlayerTestSupport.idle();
        assertTrue(activity.isFinishing());
        // The negative button finishes the screen and stops ServisPlayer.
        assertEquals(ServisPlayer.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void consentLeadsToTheBannerInItsContainer() {
        PlayerTestSupport.idle();
        assertEquals(Boolean.TRUE, PlayerViewModel.instance.bannerLoaded.getValue());
        assertEquals(1, activity.binding.adViewContainer.getChildCount());
        assertEquals(activity.adBanner.adViewBanner, activity.binding.adViewContainer.getChildAt(0));
        // The "npa" extra "1" agrees with the stored personalised-ads setting being false.
        assertEquals("1", activity.adBanner.adViewBanner.lastRequest.extras.getString("npa"));
        SettingsStore settings = Providers.getSettings();
        assertFalse("personalised ads off", settings.prefs.getBoolean(settings.keyPersonalizedAds, true));
    }

    @Test
    public void interstitialFromTheThirdPickAndNotInsideTheInterval() {
        PlayerTestSupport.idle();
        assertNotNull("an interstitial is loaded", activity.adBanner.interstitialAd);
        // shownCount is read as a baseline, so the assertions below compare only against changes.
        int shown = InterstitialAd.shownCount;
        // invokeSuspend is called directly with a null continuation, once per pick; the first two
        // picks show nothing.
        new InterstitialAdCoroutine(activity, null).invokeSuspend(kotlin.Unit.INSTANCE);
        new InterstitialAdCoroutine(activity, null).invokeSuspend(kotlin.Unit.INSTANCE);
        assertEquals("none before the third pick", shown, InterstitialAd.shownCount);
        new InterstitialAdCoroutine(activity, null).invokeSuspend(kotlin.Unit.INSTANCE);
        assertEquals("shown on the third", shown + 1, InterstitialAd.shownCount);
        assertNull("used up", activity.adBanner.interstitialAd);

        SettingsStore settings = Providers.getSettings();
        // Clearing the last request time lets loadInterstitial request a new ad.
        settings.prefs.edit().putLong(settings.keyInterstitialRequest, 0L).apply();
        activity.adBanner.loadInterstitial(activity);
        PlayerTestSupport.idle();
        for (int i = 0; i < 3; i++) new InterstitialAdCoroutine(activity, null).invokeSuspend(kotlin.Unit.INSTANCE);
        // Even with a fresh ad loaded, three more picks inside the interval show nothing.
        assertEquals("none inside the interval", shown + 1, InterstitialAd.shownCount);
    }

    @Test
    public void castButtonFollowsTheCastState() {
        assertEquals("no devices here", View.GONE, activity.binding.castDugme.getVisibility());
        // The observer is fed states directly: NOT_CONNECTED shows the button and
        // NO_DEVICES_AVAILABLE hides it with GONE.
        CastStateObserver observer = new CastStateObserver(activity);
        observer.onCastStateChanged(CastState.NOT_CONNECTED);
        assertEquals(View.VISIBLE, activity.binding.castDugme.getVisibility());
        observer.onCastStateChanged(CastState.NO_DEVICES_AVAILABLE);
        assertEquals(View.GONE, activity.binding.castDugme.getVisibility());
    }
}
