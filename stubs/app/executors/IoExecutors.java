package app.executors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for Firebase Crashlytics' shared executor. */
public final class IoExecutors {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
}
