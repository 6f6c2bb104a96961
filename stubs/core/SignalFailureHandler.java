package core;

/**
 * Stand-in for Google Mobile Ads' internal signal failure handler (not served). Without the SDK
 * there is nothing to fall back to, so the failure is passed on.
 */
public class SignalFailureHandler implements AsyncStep {
    public final SignalEngine engine;
    public final SignalRequest request;
    public final int callingUid;

    public SignalFailureHandler(SignalEngine engine, SignalRequest request, int callingUid) {
        this.engine = engine;
        this.request = request;
        this.callingUid = callingUid;
    }

    @Override
    public PendingResult apply(Object failure) {
        return new FailedResult((Throwable) failure);
    }
}
