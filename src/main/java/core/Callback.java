package core;

import com.google.common.util.concurrent.FutureCallback;

/** Guava's FutureCallback under the name this package's callers use. */
public interface Callback extends FutureCallback<Object> {
}
