package deferred;

/** Stand-in for Firebase's inject Deferred (firebase-components is served; this keeps the name its callers use, not the library's): its handler is called once the value is available. */
public interface PendingValue {
    interface Handler {
        void onAnalyticsAvailable(ValueProvider provider);
    }
}
