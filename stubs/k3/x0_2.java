package k3;

/** Stand-in for ExoPlayer's ExoTimeoutException. */
public class x0_2 extends RuntimeException {
    public final int timeoutOperation;

    public x0_2(int timeoutOperation) {
        super("Player timed out (" + timeoutOperation + ")");
        this.timeoutOperation = timeoutOperation;
    }
}
