package core;

/** Stand-in for Google Mobile Ads' internal task names (not served). */
public enum TaskType {
    GENERATE_SIGNALS
}
