package config;

/**
 * Stand-in for Play-services measurement's flag value supplier (play-services-measurement is
 * served; its internal classes have no public names), as app.core.ArrayUtils and
 * app.support.ThemeUtils implement it: the flag's current value.
 */
public interface ValueSupplier {
    Object getFlagValue();
}
