package sources;

import measurement.AnalyticsBridge;

/** Stand-in for Firebase Crashlytics' CrashlyticsOriginAnalyticsEventLogger (not served). */
public class CombinedSource {
    public CombinedSource(AnalyticsBridge connector, int timeout) {
    }
}
