package player;

/** Stand-in for ExoPlayer's Player.Listener and Player.Commands under the names R8-merged app classes use. */
public final class PlayerCallbacks {
    public interface Listener {
        default void onTimelineChanged(Object timeline, int reason) {}
        default void onPlaybackStateChanged(int state) {}
    }

    public static final class Commands {
    }
}
