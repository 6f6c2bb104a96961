package o7;

/** Stand-in for Play-services measurement's flag value supplier (not served). */
public interface ValueSupplier {
    Object getConfiguredInt();
}
