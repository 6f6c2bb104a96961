package core;

/** Stand-in for Google Mobile Ads' default task-graph builder (play-services-ads is served; its internal classes have no public names, so this keeps the name its callers use). */
public interface DefaultTaskRunner extends TaskRunner {
}
