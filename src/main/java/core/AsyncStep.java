package core;

import com.google.common.util.concurrent.AsyncFunction;

/** Guava's AsyncFunction under the name this package's callers use. */
public interface AsyncStep extends AsyncFunction<Object, Object> {
    @Override
    PendingResult apply(Object input) throws Exception;
}
