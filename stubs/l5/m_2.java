package l5;

/**
 * Stand-in for ExoPlayer's ListenerSet (exoplayer-common, in the build) under the R8-shortened names
 * its callers implement, which the library does not have: a_2 = ListenerSet.Event (a = invoke).
 */
public final class m_2 {
    public interface a_2<T> {
        void a(T listener);
    }
}
