package sources;

import measurement.AnalyticsBridge;

/** Stand-in for Firebase Crashlytics' CrashlyticsOriginAnalyticsEventLogger (not served). */
public class CombinedSource {
    public final AnalyticsBridge connector;
    public final int timeout;

    public CombinedSource(AnalyticsBridge connector, int timeout) {
        this.connector = connector;
        this.timeout = timeout;
    }
}
