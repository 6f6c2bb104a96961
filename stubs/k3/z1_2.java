package k3;

/** Stand-in for ExoPlayer's obfuscated Player.Listener (library code R8 merged into app classes calls it). */
public final class z1_2 {
    public interface c_2 {
        default void A(Object error) {}
        default void O(Object value) {}
        default void f0(Object timeline, int reason) {}
        default void a0(Object value) {}
        default void c0(Object value) {}
    }
}
