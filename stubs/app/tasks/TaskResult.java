package app.tasks;

/** Stand-in for Play services' Task as seen by a continuation. */
public interface TaskResult {
}
