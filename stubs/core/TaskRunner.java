package core;

/** Stand-in for Google Mobile Ads' internal task-graph builder (play-services-ads is served; its internals have R8-shortened names, so this keeps the name its callers use). */
public interface TaskRunner {
    Builder begin(TaskType type, Object input);

    interface Builder {
        Builder then(AsyncStep step);

        Builder withTimeout(long seconds);

        Object build();
    }
}
