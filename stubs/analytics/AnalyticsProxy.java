package analytics;

import java.util.ArrayList;

/** Stand-in for Firebase Crashlytics' AnalyticsDeferredProxy (not served): the handlers queued until analytics arrives. */
public class AnalyticsProxy {
    public final ArrayList handlers = new ArrayList();
    public Object receiver;
    public Object logger;
}
