package core;

import com.google.common.util.concurrent.Futures;

/** Guava's Futures.immediateFailedFuture under the name this package's callers use. */
public final class FailedResult<V> extends ChainedFuture<V> {
    public FailedResult(Throwable failure) { super(Futures.immediateFailedFuture(failure)); }
}
