package logging;

import sources.CombinedSource;

/** Stand-in for Firebase Crashlytics' BlockingAnalyticsEventLogger (firebase-crashlytics is served; this keeps the name its callers use, not the library's). */
public class LoggerWrapper {
    public LoggerWrapper(CombinedSource logger) { }
}
