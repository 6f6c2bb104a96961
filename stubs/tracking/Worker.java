package tracking;

import android.os.Handler;

/** Stand-in for Play-services measurement's worker (not served). */
public interface Worker {
    void checkState();

    Handler scheduler();
}
