package loader;

/** Stand-in for a Play-services internal shared registry (not served). */
public final class ValueRegistry {
    private ValueRegistry() {}

    public static final Object sharedState = new Object();
}
