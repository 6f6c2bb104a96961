package l5;

/** Stand-in for ExoPlayer's ListenerSet; a_2 = ListenerSet.Event (a = invoke). */
public final class m_2 {
    public interface a_2<T> {
        void a(T listener);
    }
}
