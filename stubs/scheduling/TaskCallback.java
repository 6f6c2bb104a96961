package scheduling;

/** Stand-in for a library's task-completion callback (app.ads.ErrorOrRemoveTask's default case runs it). */
public interface TaskCallback {
    void onComplete(Object argument);
}
