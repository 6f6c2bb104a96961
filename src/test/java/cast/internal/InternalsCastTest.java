/*
 * Tests two Cast helpers. DispatchTask applies a DeviceStatus to a CastController and calls its
 * listener for the fields that changed. TaggedLogger.formatMessage builds log text. The listener
 * records its calls in order, so one list checks both which callbacks fire and their sequence:
 * metadata, volume, input, standby. The logger test sets a German default locale and restores it
 * in finally.
 */
package cast.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import cast.AppMetadata;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InternalsCastTest {
    /**
     * Sets only the fields the diff compares; other DeviceStatus fields keep their defaults.
     */
    private static DeviceStatus status(AppMetadata metadata, double volume, boolean muted, int input, int standby) {
        DeviceStatus status = new DeviceStatus();
        status.applicationMetadata = metadata;
        status.volume = volume;
        status.muted = muted;
        status.activeInputState = input;
        status.standbyState = standby;
        return status;
    }

    @Test
    public void deviceStatusDiffCallsListenerOnlyForChanges() {
        List<String> calls = new ArrayList<>();
        CastController controller = new CastController();
        controller.listener = new CastController.Listener() {
            @Override
            public void onApplicationMetadataChanged(AppMetadata metadata) { calls.add("metadata " + metadata.name); }

            @Override
            public void onVolumeChanged() { calls.add("volume " + controller.volume + " " + controller.muted); }

            @Override
            public void onActiveInputStateChanged(int state) { calls.add("input " + state); }

            @Override
            public void onStandbyStateChanged(int state) { calls.add("standby " + state); }

            @Override
            public void onStatusCode(int statusCode) { calls.add("status " + statusCode); }
        };
        AppMetadata radio = new AppMetadata("CC1AD845", "Radio");
        // The controller starts with the same volume, input and standby as the first status, so
        // only metadata really differs.
        controller.volume = 0.5;
        controller.activeInputState = 1;
        controller.standbyState = 0;

        // First update: nothing but the metadata differs, yet volume, input and standby are reported.
        new DispatchTask(controller, status(radio, 0.5, false, 1, 0)).run();
        assertEquals(Arrays.asList("metadata Radio", "volume 0.5 false", "input 1", "standby 0"), calls);
        // Once the flag is cleared, later runs report only real changes.
        assertFalse(controller.firstDeviceStatusUpdate);

        // Later updates: a volume step within 1e-7 is no change; standby and mute are.
        calls.clear();
        // A new AppMetadata with the same id and name gives no metadata call, so metadata is
        // compared by value. 0.50000005 differs from 0.5 by 5e-8, which is under the threshold,
        // while standby 0 to 1 is reported.
        new DispatchTask(controller, status(new AppMetadata("CC1AD845", "Radio"), 0.50000005, false, 1, 1)).run();
        // Same volume but muted is now true, which fires the volume callback with the mute change.
        new DispatchTask(controller, status(radio, 0.5, true, 1, 1)).run();
        // Identical to the previous status, so no callback fires.
        new DispatchTask(controller, status(radio, 0.5, true, 1, 1)).run();
        assertEquals(Arrays.asList("standby 1", "volume 0.5 true"), calls);

        // Without a listener the new metadata and the rest of the status are still taken.
        controller.listener = null;
        AppMetadata music = new AppMetadata("CC1AD846", "Music");
        new DispatchTask(controller, status(music, 0.8, false, 2, 0)).run();
        assertEquals(music, controller.applicationMetadata);
        assertEquals(0.8, controller.volume, 0.0);
        assertEquals(2, controller.activeInputState);
        assertEquals(0, controller.standbyState);
    }

    @Test
    public void taggedLoggerFormatsWithPrefixInRootLocale() {
        Locale saved = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            TaggedLogger logger = new TaggedLogger("CastClient");
            // Under the German locale %.1f would print 1,5, so the expected 1.5 shows formatting
            // uses the root locale.
            assertEquals("x=5 1.5", logger.formatMessage("x=%d %.1f", 5, 1.5));
            // A message with no arguments comes back unchanged, so its lone % is not parsed as a
            // format.
            assertEquals("100%", logger.formatMessage("100%"));
            // The prefix is put before the formatted text exactly as set, trailing space included.
            logger.logPrefix = "[a] ";
            assertEquals("[a] x=5", logger.formatMessage("x=%d", 5));
            // An empty tag is rejected.
            assertThrows(IllegalArgumentException.class, () -> new TaggedLogger(""));
        } finally {
            Locale.setDefault(saved);
        }
    }
}
