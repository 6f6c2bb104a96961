package deferred;

/** Stand-in for Firebase's inject Deferred (not served): its handler is called once the value is available. */
public interface PendingValue {
    interface Handler {
        void onAnalyticsAvailable(ValueProvider provider);
    }
}
