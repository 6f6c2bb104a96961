package support;

/** Stand-in for ExoPlayer's Assertions.checkState. */
public final class StateChecks {
    private StateChecks() {}

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
