package measurement;

/** Stand-in for Firebase Analytics' AnalyticsConnector (firebase-measurement-connector is served; this keeps the name its callers use, not the library's). */
public interface AnalyticsBridge {
    Registration registerListener(String origin, Object listener);

    /** Stand-in for AnalyticsConnector.AnalyticsConnectorHandle. */
    interface Registration {
    }
}
