package core;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Stand-in for Google Mobile Ads' internal signal failure handler (play-services-ads is served; its internal classes have no public names, so this keeps the name its callers use). Without the SDK
 * there is nothing to fall back to, so the failure is passed on.
 */
public class SignalFailureHandler implements AsyncFunction<Object, Object> {
    public SignalFailureHandler(SignalEngine engine, SignalRequest request, int callingUid) {
    }

    @Override
    public ListenableFuture<Object> apply(Object failure) {
        return Futures.immediateFailedFuture((Throwable) failure);
    }
}
