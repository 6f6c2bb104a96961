package k3;

/** Stand-in for ExoPlayer's ExoTimeoutException. */
public class x0_2 extends RuntimeException {
    public x0_2(int timeoutOperation) {
        super("Player timed out (" + timeoutOperation + ")");
    }
}
