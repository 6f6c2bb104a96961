package k3;

/**
 * Stand-in for the ExoPlayer Player.Listener callbacks whose method the calls do not show (each passes
 * one value of a player or of an event); the callers of onPlayerError and onTimelineChanged use
 * the library's Player.Listener.
 */
public final class z1_2 {
    public interface c_2 {
        default void O(Object value) {}
        default void a0(Object value) {}
        default void c0(Object value) {}
    }
}
