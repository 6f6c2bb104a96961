package listeners;

/**
 * Stand-in for the listener of ExoPlayer listener callbacks without arguments that app.ads classes
 * carry (ListenerSet.Event.invoke); the calls do not show which callbacks they are.
 */
public interface PlayerListener {
    default void onPlayerReleased() {}
    default void onPlayerReset() {}
    default void onPlayerRefreshed() {}
}
