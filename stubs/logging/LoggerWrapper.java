package logging;

/** Stand-in for Firebase Crashlytics' BlockingAnalyticsEventLogger (firebase-crashlytics is served; this keeps the name its callers use, not the library's): wraps the origin logger. */
public class LoggerWrapper {
    public LoggerWrapper(OriginEventLogger logger) { }
}
