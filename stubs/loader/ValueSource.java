package loader;

/** Stand-in for a Play-services internal lazy value source (a Play services library, served, that is not identified further; this keeps the name its callers use). */
public interface ValueSource {
    Object load();
}
