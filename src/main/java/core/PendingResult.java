package core;

import com.google.common.util.concurrent.ListenableFuture;

/** Guava's ListenableFuture under the name this package's callers use (addListener is Guava's). */
public interface PendingResult<V> extends ListenableFuture<V> {
}
