package loader;

/** Stand-in for a Play-services internal shared registry (a Play services library, served, that is not identified further; this keeps the name its callers use). */
public final class ValueRegistry {
    private ValueRegistry() {}

    public static final Object sharedState = new Object();
}
