package sources;

import measurement.AnalyticsBridge;

/** Stand-in for Firebase Crashlytics' CrashlyticsOriginAnalyticsEventLogger (firebase-crashlytics is served; this keeps the name its callers use, not the library's). */
public class CombinedSource {
    public CombinedSource(AnalyticsBridge connector, int timeout) {
    }
}
