package start;

import static org.junit.Assume.assumeTrue;

import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The Robolectric side of the start command (run by {@link Run}, not by surefire): the app from
 * its manifest, driven by the action file named by the system property start.actions.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {PacedShadowAudioTrack.class, ServiceCallsShadow.class, DeviceShadowEqualizer.class}, qualifiers = "w360dp-h640dp-xhdpi")
public class AppRun {
    static final String ACTIONS = "start.actions";

    @Test
    public void run() throws Exception {
        String file = System.getProperty(ACTIONS);
        assumeTrue("no action file", file != null);
        new Hand(System.out).play(new File(file));
    }
}
