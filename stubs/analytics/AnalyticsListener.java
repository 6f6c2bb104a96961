package analytics;

/** Stand-in for Firebase Crashlytics' CrashlyticsAnalyticsListener (firebase-crashlytics is served; this keeps the name its callers use, not the library's). */
public class AnalyticsListener {
    public Object receiver;
    public Object logger;
}
