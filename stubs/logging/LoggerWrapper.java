package logging;

import sources.CombinedSource;

/** Stand-in for Firebase Crashlytics' BlockingAnalyticsEventLogger (not served). */
public class LoggerWrapper {
    public LoggerWrapper(CombinedSource logger) { }
}
