package deferred;

/** Stand-in for Firebase components' Deferred; Handler = DeferredHandler (onAvailable). */
public final class DeferredComponent {
    public interface Handler {
        void onAvailable(ComponentProvider provider);
    }
}
