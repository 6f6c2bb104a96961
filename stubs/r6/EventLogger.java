package r6;

import android.os.Bundle;

/** Stand-in for Firebase Crashlytics' AnalyticsEventLogger (not served). */
public interface EventLogger {
    void logSkippedEvent(Bundle bundle);
}
