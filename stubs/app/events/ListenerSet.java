package app.events;

/* Stand-in for an ExoPlayer 2 listener event (exoplayer-common, in the build) whose callback R8 merged into the app/ui observers, under the name they implement (dispatch), which the library does not have (the app never calls it). */
public final class ListenerSet {
    private ListenerSet() {}

    public interface ValueCallback {
        void dispatch(Object listener);
    }
}
