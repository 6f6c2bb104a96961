package core;

/**
 * Stand-in for Google Mobile Ads' internal signal failure handler (play-services-ads is served; its internals have R8-shortened names, so this keeps the name its callers use). Without the SDK
 * there is nothing to fall back to, so the failure is passed on.
 */
public class SignalFailureHandler implements AsyncStep {
    public SignalFailureHandler(SignalEngine engine, SignalRequest request, int callingUid) {
    }

    @Override
    public PendingResult apply(Object failure) {
        return new FailedResult((Throwable) failure);
    }
}
