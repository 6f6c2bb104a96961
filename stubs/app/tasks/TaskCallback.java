package app.tasks;

import com.google.android.gms.tasks.Task;

/** Stand-in for play-services-tasks' Continuation (in the build) under the names CallbackAdapter implements, which the library does not have (onComplete = then). */
public interface TaskCallback {
    Object onComplete(Task result);
}
