package runtime;

/** Stand-in for an unidentified library-internal platform constant holder. */
public final class Platform {
    private Platform() {}

    public static int version = android.os.Build.VERSION.SDK_INT;
}
