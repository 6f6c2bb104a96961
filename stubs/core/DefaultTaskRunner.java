package core;

/** Stand-in for Google Mobile Ads' default task-graph builder (play-services-ads-lite is served; this keeps the name its callers use, not the library's). */
public interface DefaultTaskRunner extends TaskRunner {
}
