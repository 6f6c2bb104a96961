package loader;

/** Stand-in for a Play-services internal lazy value source (not served). */
public interface ValueSource {
    Object load();
}
