package k3;

/** Stand-in for ExoPlayer's ExoPlaybackException; d = createForUnexpected(cause, errorCode). */
public class q_2 extends Exception {
    private q_2(Throwable cause) {
        super(cause);
    }

    public static q_2 d(RuntimeException cause, int errorCode) {
        return new q_2(cause);
    }
}
