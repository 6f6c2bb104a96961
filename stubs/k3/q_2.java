package k3;

/** Stand-in for ExoPlayer's ExoPlaybackException; d = createForUnexpected(cause, errorCode). */
public class q_2 extends Exception {
    public final int errorCode;

    private q_2(Throwable cause, int errorCode) {
        super(cause);
        this.errorCode = errorCode;
    }

    public static q_2 d(RuntimeException cause, int errorCode) {
        return new q_2(cause, errorCode);
    }
}
