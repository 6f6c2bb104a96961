package analytics;

import java.util.ArrayList;

/** Stand-in for Firebase Crashlytics' AnalyticsDeferredProxy (firebase-crashlytics is served; this keeps the name its callers use, not the library's): the handlers queued until analytics arrives. */
public class AnalyticsProxy {
    public final ArrayList handlers = new ArrayList();
    public Object receiver;
    public Object logger;
}
