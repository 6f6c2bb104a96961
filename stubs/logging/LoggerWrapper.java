package logging;

import sources.CombinedSource;

/** Stand-in for Firebase Crashlytics' BlockingAnalyticsEventLogger (not served). */
public class LoggerWrapper {
    public final CombinedSource logger;

    public LoggerWrapper(CombinedSource logger) { this.logger = logger; }
}
