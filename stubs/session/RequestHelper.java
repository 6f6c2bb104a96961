package session;

import android.util.Log;

import com.google.android.gms.tasks.Task;

/** Stand-in for the Cast SDK's internal request bookkeeping (play-services-cast is served; this keeps the name its callers use, not the library's); it logs the completed request. */
public final class RequestHelper {
    private RequestHelper() {}

    public static void complete(Object target, String method, Task<?> task) { Log.d("CastClient", method + " completed, successful=" + task.isSuccessful()); }
}
