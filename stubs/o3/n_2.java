package o3;

/** Stand-in for ExoPlayer's DrmSessionEventListener.EventDispatcher listener (b = drmKeysRemoved, e = drmSessionManagerError). */
public final class n_2 {
    public interface a_2 {
        default void b() {}
        default void e(Exception error) {}
    }
}
