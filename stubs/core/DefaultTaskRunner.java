package core;

/** Stand-in for Google Mobile Ads' default task-graph builder (play-services-ads is served; its internals have R8-shortened names, so this keeps the name its callers use). */
public interface DefaultTaskRunner extends TaskRunner {
}
