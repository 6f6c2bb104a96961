package core;

/** Stand-in for Google Mobile Ads' internal task-graph builder (play-services-ads-lite is served; this keeps the name its callers use, not the library's). */
public interface TaskRunner {
    Builder begin(TaskType type, Object input);

    interface Builder {
        Builder then(AsyncStep step);

        Builder withTimeout(long seconds);

        Object build();
    }
}
