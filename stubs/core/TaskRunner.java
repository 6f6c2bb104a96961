package core;

/** Stand-in for Google Mobile Ads' internal task-graph builder (not served). */
public interface TaskRunner {
    Builder begin(TaskType type, Object input);

    interface Builder {
        Builder then(AsyncStep step);

        Builder withTimeout(long seconds);

        Object build();
    }
}
