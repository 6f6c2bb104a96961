package core;

/** Stand-in for Google Mobile Ads' internal task names (play-services-ads is served; its internal classes have no public names, so this keeps the name its callers use). */
public enum TaskType {
    GENERATE_SIGNALS
}
