package analytics;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;

/** Stand-in for Firebase Crashlytics' CrashlyticsAnalyticsListener (firebase-crashlytics is served; this keeps the name its callers use, not the library's): the receiver and logger it hands analytics events to; the events themselves are dropped. */
public class AnalyticsListener implements AnalyticsConnector.AnalyticsConnectorListener {
    public Object receiver;
    public Object logger;

    @Override
    public void onMessageTriggered(int id, Bundle extras) {
    }
}
