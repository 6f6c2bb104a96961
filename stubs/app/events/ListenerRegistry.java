package app.events;

/* Stand-in for an ExoPlayer 2 listener-event interface whose callback R8 merged into the app/ui observers (the app never calls it). */
public final class ListenerRegistry {
    private ListenerRegistry() {}

    public interface ValueCallback {
        void invoke(Object listener);
    }
}
