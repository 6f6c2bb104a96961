package core;

import com.google.common.util.concurrent.AsyncFunction;

/** Stand-in for Google Mobile Ads' internal task-graph builder (play-services-ads is served; its internal classes have no public names, so this keeps the name its callers use). */
public interface TaskRunner {
    Builder begin(TaskType type, Object input);

    interface Builder {
        Builder then(AsyncFunction<Object, Object> step);

        Builder withTimeout(long seconds);

        Object build();
    }
}
