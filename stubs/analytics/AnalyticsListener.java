package analytics;

/** Stand-in for Firebase Crashlytics' CrashlyticsAnalyticsListener (not served). */
public class AnalyticsListener {
    public Object receiver;
    public Object logger;
}
