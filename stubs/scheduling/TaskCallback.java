package scheduling;

/** Stand-in for a library's task-completion callback (merged into app.ads.ErrorOrRemoveTask). */
public interface TaskCallback {
    void onComplete(Object argument);
}
