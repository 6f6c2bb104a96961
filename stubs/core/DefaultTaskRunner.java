package core;

/** Stand-in for Google Mobile Ads' default task-graph builder (not served). */
public interface DefaultTaskRunner extends TaskRunner {
}
