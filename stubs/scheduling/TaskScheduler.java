package scheduling;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a library's pending-task list (merged into app.ads.ErrorOrRemoveTask). */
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
