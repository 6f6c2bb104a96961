package sources;

import com.google.firebase.analytics.connector.AnalyticsConnector;

/** Stand-in for Firebase Crashlytics' CrashlyticsOriginAnalyticsEventLogger (firebase-crashlytics is served; this keeps the name its callers use, not the library's). */
public class CombinedSource {
    public CombinedSource(AnalyticsConnector connector, int timeout) {
    }
}
