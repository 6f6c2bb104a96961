package logging;

import android.os.Bundle;

/** Stand-in for Firebase Crashlytics' AnalyticsEventLogger (firebase-crashlytics is served; this keeps the name its callers use, not the library's). */
public interface EventLogger {
    void logSkippedEvent(Bundle bundle);
}
