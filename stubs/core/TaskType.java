package core;

/** Stand-in for Google Mobile Ads' internal task names (play-services-ads is served; its internals have R8-shortened names, so this keeps the name its callers use). */
public enum TaskType {
    GENERATE_SIGNALS
}
