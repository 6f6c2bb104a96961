package measurement;

/** Stand-in for Firebase Analytics' AnalyticsConnector (not served). */
public interface AnalyticsBridge {
    Registration registerListener(String origin, Object listener);

    /** Stand-in for AnalyticsConnector.AnalyticsConnectorHandle. */
    interface Registration {
    }
}
