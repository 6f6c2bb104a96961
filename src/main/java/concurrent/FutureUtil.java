package concurrent;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import core.AsyncStep;
import core.ChainedFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Guava's Futures under the names this package's callers use; each member calls Guava in one line. */
public final class FutureUtil {
    private FutureUtil() {}

    public static ChainedFuture<Object> immediate(Object value) { return ChainedFuture.from(Futures.immediateFuture(value)); }

    public static ChainedFuture<Object> transform(ListenableFuture<?> input, AsyncStep step, Executor executor) { return ChainedFuture.from(Futures.transformAsync(input, step::apply, executor)); }

    public static <X extends Throwable> ChainedFuture<Object> catching(ListenableFuture<Object> input, Class<X> type, AsyncStep fallback, Executor executor) { return ChainedFuture.from(Futures.catchingAsync(input, type, fallback::apply, executor)); }

    public static <V> ChainedFuture<V> withTimeout(ListenableFuture<V> input, long time, TimeUnit unit, ScheduledExecutorService scheduler) { return ChainedFuture.from(Futures.withTimeout(input, time, unit, scheduler)); }
}
