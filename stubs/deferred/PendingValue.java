package deferred;

import com.google.firebase.inject.Provider;

/**
 * Stand-in for Firebase components' Deferred (firebase-components, in the build) under the names its
 * callers implement, which the library does not have: its handler (onAnalyticsAvailable = handle) is
 * called once the value is available.
 */
public interface PendingValue {
    interface Handler {
        void onAnalyticsAvailable(Provider provider);
    }
}
