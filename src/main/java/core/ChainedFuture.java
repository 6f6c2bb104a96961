package core;

import com.google.common.util.concurrent.FluentFuture;
import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.ListenableFuture;

/** Guava's FluentFuture under the name this package's callers use: wraps any Guava future. */
public class ChainedFuture<V> extends ForwardingListenableFuture.SimpleForwardingListenableFuture<V> implements PendingResult<V> {
    public ChainedFuture(ListenableFuture<V> delegate) { super(FluentFuture.from(delegate)); }

    public static <V> ChainedFuture<V> from(ListenableFuture<V> future) { return new ChainedFuture<>(future); }
}
