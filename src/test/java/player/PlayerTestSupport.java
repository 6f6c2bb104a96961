package player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Helpers for the tests: the translations in place, and waiting on real and looper time. */
public final class PlayerTestSupport {
    private PlayerTestSupport() {}

    /** Copies translate.db from the assets into databases/, as the splash screen does. */
    public static void installTranslations(Context context) throws Exception {
        File db = context.getDatabasePath("translate.db");
        db.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open("translate.db"); OutputStream out = new FileOutputStream(db)) {
            in.transferTo(out);
        }
        app.data.AppState.language = "pt";
    }

    /** The application as a fresh process has it: translate.db in place and a new PlayerViewModel. */
    public static Application freshApp() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        installTranslations(application);
        app.data.PlayerViewModel.instance = new app.data.PlayerViewModel();
        return application;
    }

    /** Runs the main looper and real time together (loader threads need real time) until the condition holds. */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) return true;
            Thread.sleep(10);
        }
        return condition.getAsBoolean();
    }

    /** Runs what the main looper has due now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
