package tracking;

import android.os.Handler;

/** Stand-in for Play-services measurement's worker (play-services-measurement is served; this keeps the name its callers use, not the library's). */
public interface Worker {
    void checkState();

    Handler scheduler();
}
