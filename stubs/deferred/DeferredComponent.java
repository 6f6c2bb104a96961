package deferred;

import com.google.firebase.inject.Provider;

/**
 * Stand-in for Firebase components' Deferred (firebase-components, in the build) under the names its
 * callers implement, which the library does not have: Handler = DeferredHandler (onAvailable = handle).
 */
public final class DeferredComponent {
    public interface Handler {
        void onAvailable(Provider provider);
    }
}
