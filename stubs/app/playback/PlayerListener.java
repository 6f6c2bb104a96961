package app.playback;

/**
 * Stand-in for the listener of ExoPlayer listener callbacks without arguments that app.ui's
 * observers carry (ListenerSet.Event.invoke); the app never calls them, and the calls do not show
 * which callbacks they are.
 */
public interface PlayerListener {
    void onPlaybackReset();

    void onPlaybackStopped();
}
