package app.player;

/**
 * Stand-in for the listener of an ExoPlayer listener callback that app.ui's observers carry
 * (ListenerSet.Event.invoke); the app never calls it, and the call does not show which callback
 * it is.
 */
public final class PlayerCallbacks {
    private PlayerCallbacks() {}

    public interface Callback {
        void onEvent(PlayerEvent event);
    }
}
