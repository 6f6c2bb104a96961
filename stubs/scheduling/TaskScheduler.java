package scheduling;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a library's pending-task list (app.ads.ErrorOrRemoveTask's default case completes its tasks). */
public final class TaskScheduler {
    public final List<PendingTask> pendingTasks = new ArrayList<>();

    /** A task that runs its callback once with its argument. */
    public static final class PendingTask {
        public final TaskScheduler outer;
        public final TaskCallback callback;
        public final Object argument;
        public boolean finished;

        public PendingTask(TaskScheduler outer, TaskCallback callback, Object argument) {
            this.outer = outer;
            this.callback = callback;
            this.argument = argument;
        }
    }
}
