package values;

/** Stand-in for Play-services measurement's flag value supplier (not served), as app.core.ArrayUtils names it. */
public interface ValueSupplier {
    Object getCachedValue();
}
