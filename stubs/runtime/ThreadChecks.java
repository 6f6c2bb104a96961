package runtime;

import android.os.Looper;

/** Stand-in for Play-services measurement's thread check (play-services-measurement is served; this keeps the name its callers use, not the library's): work posted from the main thread is deferred to the worker. */
public final class ThreadChecks {
    private ThreadChecks() {}

    public static boolean shouldDefer() { return Looper.myLooper() == Looper.getMainLooper(); }
}
