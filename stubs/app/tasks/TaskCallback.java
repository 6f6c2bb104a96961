package app.tasks;

/** Stand-in for Play services' Continuation (onComplete = then). */
public interface TaskCallback {
    Object onComplete(TaskResult result);
}
