package logging;

import com.google.firebase.analytics.connector.AnalyticsConnector;

/** Stand-in for Firebase Crashlytics' CrashlyticsOriginAnalyticsEventLogger (firebase-crashlytics is served; this keeps a readable name, not the library's): logs events to the AnalyticsConnector under the Crashlytics origin. */
public class OriginEventLogger {
    public OriginEventLogger(AnalyticsConnector connector, int timeout) {
    }
}
