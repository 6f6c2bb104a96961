package l5;

/** Stand-in for ExoPlayer's CopyOnWriteMultiset event (b = sendTo). */
public interface f_2 {
    void b(Object listener);
}
