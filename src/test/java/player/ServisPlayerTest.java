/*
 * Runs ServisPlayer under Robolectric against local stream servers from StubServers, with
 * PacedShadowAudioTrack in place of the audio track, and watches the results through
 * PlayerViewModel's live values and the service and application shadows. Tests start the service
 * directly, then steer it with the app's changeStation broadcast or system broadcasts, and they
 * wait on real time because playback runs on other threads. setUp and tearDown reset the servers
 * and the static failure count, and destroy any service a test started.
 */
package player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.AudioManager;


import com.solvaro.ostalo.ServisPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import start.PacedShadowAudioTrack;

import app.data.AppState;
import app.data.PlayerViewModel;
import server.StubServers;

/** The player service and the player bar: plays the stand-in stream, takes "play"/"stop", and stops for the receivers. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PacedShadowAudioTrack.class)
public class ServisPlayerTest {
    StubServers servers;
    Application app;
    ServiceController<ServisPlayer> controller;

    @Before
    public void setUp() throws Exception {
        servers = StubServers.start();
        app = PlayerTestSupport.freshApp();
        // The failure count is static, so every test starts from 0.
        AppState.playbackFailures = 0;
    }

    @After
    public void tearDown() {
        // Only set when the test started the service.
        if (controller != null) controller.destroy();
        servers.stop();
        // Clears the property named by StubServers.PROPERTY so it does not carry into the next
        // test.
        System.clearProperty(StubServers.PROPERTY);
    }

    ServisPlayer start(String name, String url) {
        Intent intent = new Intent(app, ServisPlayer.class).putExtra("nameRadioStation", name).putExtra("streamRadioStation", url);
        // Create, then one start command with flags 0 and start id 1; the controller is kept so
        // tearDown can destroy the service.
        controller = Robolectric.buildService(ServisPlayer.class, intent).create().startCommand(0, 1);
        return controller.get();
    }

    void changeStation(String name, String url, String action) {
        // The package is set so only this app's receivers get it; the play extra carries "play" or
        // "stop".
        app.sendBroadcast(new Intent(app.getPackageName() + ".changeStation")
                .setPackage(app.getPackageName())
                .putExtra("nameRadioStation", name).putExtra("streamRadioStation", url).putExtra("playRadioStation", action));
    }

    @Test
    public void playsTheStreamWithItsTitleAndTakesStopAndPlay() throws Exception {
        PlayerViewModel vm = PlayerViewModel.instance;
        ServisPlayer service = start("Stand-in 1", servers.url() + "/stream/1");
        // Playback starts on other threads, so each wait runs real time and looper time together,
        // up to 15 s.
        assertTrue("playing", PlayerTestSupport.waitFor(() -> Boolean.TRUE.equals(vm.playing.getValue()), 15000));
        assertTrue("title", PlayerTestSupport.waitFor(() -> vm.title.getValue() != null, 15000));
        assertTrue(vm.title.getValue(), vm.title.getValue().startsWith("Artist "));
        assertEquals(Integer.valueOf(705000), vm.bitrate.getValue());
        // Playing must also put an equalizer on the audio session into AppState.
        assertNotNull("equalizer on the audio session", AppState.equalizer);
        assertNotNull(shadowOf(service).getLastForegroundNotification());

        // A "stop" for the station that is playing must pause it within 5 s.
        changeStation("Stand-in 1", servers.url() + "/stream/1", "stop");
        assertTrue("paused", PlayerTestSupport.waitFor(() -> Boolean.FALSE.equals(vm.playing.getValue()), 5000));

        // A "play" with a new station must switch the running service over to it rather than start
        // another.
        changeStation("Stand-in 2", servers.url() + "/stream/2", "play");
        assertTrue("second station", PlayerTestSupport.waitFor(() -> Boolean.TRUE.equals(vm.playing.getValue()), 15000));
        assertEquals("Stand-in 2", service.getStationName());
    }

    @Test
    public void headphonesUnpluggedStopsThePlayer() throws Exception {
        start("Stand-in 1", servers.url() + "/stream/1");
        app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        // A condition that never holds makes waitFor just run the looper and real time for 50 ms,
        // so the receiver's work can finish.
        PlayerTestSupport.waitFor(() -> false, 50);
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertNotNull(stopped);
        assertEquals(ServisPlayer.class.getName(), stopped.getComponent().getClassName());
    }

    @Test
    public void sleepDeadlineStopsThePlayerOnce() throws Exception {
        start("Stand-in 1", servers.url() + "/stream/1");
        // A deadline one minute ahead: a time tick must not stop the service yet.
        AppState.sleepTimerEnd = System.currentTimeMillis() + 60_000;
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        PlayerTestSupport.waitFor(() -> false, 50);
        assertNull("not yet", shadowOf(app).getNextStoppedService());

        // A deadline already past: the next tick stops the service and clears the deadline to 0.
        AppState.sleepTimerEnd = System.currentTimeMillis() - 1;
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        PlayerTestSupport.waitFor(() -> false, 50);
        assertNotNull("stopped at the deadline", shadowOf(app).getNextStoppedService());
        assertEquals(0L, AppState.sleepTimerEnd);
    }

    @Test
    public void threeFailuresReportTheCountAndStopTrying() throws Exception {
        PlayerViewModel vm = PlayerViewModel.instance;
        // With the servers down, every connection attempt fails.
        servers.stop();
        vm.playbackFailures.observeForever(n -> { if (n != null && n >= 3) AppState.playbackFailures = 0; }); // as the screen's dialog does
        start("Nowhere", servers.url() + "/stream/1");
        assertTrue("three failures", PlayerTestSupport.waitFor(() -> Integer.valueOf(3).equals(vm.playbackFailures.getValue()), 20000));
        assertFalse(Boolean.TRUE.equals(vm.playing.getValue()));
        // The count must stay at 3 for five more seconds: waitFor returning false means no later
        // attempt changed it.
        assertFalse("no fourth try", PlayerTestSupport.waitFor(() -> !Integer.valueOf(3).equals(vm.playbackFailures.getValue()), 5000));
    }
}
