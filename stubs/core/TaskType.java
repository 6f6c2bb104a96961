package core;

/** Stand-in for Google Mobile Ads' internal task names (play-services-ads-lite is served; this keeps the name its callers use, not the library's). */
public enum TaskType {
    GENERATE_SIGNALS
}
