package config;

/**
 * Stand-in for Play-services measurement's flag providers (play-services-measurement is served;
 * its internal classes have no public names): a shared supplier of the current flags, as
 * app.core.ArrayUtils and app.support.ThemeUtils read them.
 */
public final class ConfigProvider {
    public static final Supplier instance = new Supplier();

    public static final class Supplier {
        public final Flags flags = new Flags();

        public Flags get() { return flags; }
    }

    public static final class Flags {
        public Object value;
        public long longValue;

        public Object getValue() { return value; }

        public long getLong() { return longValue; }
    }
}
