package config;

/** Stand-in for Play-services measurement's flag provider (play-services-measurement is served; this keeps the name its callers use, not the library's), as app.core.ArrayUtils names it. */
public final class ConfigProvider {
    public static final Supplier instance = new Supplier();

    public static final class Supplier {
        public final Flag flag = new Flag();

        public Flag get() { return flag; }
    }

    public static final class Flag {
        public Object value;

        public Object getActiveOrGeneratedResource() { return value; }
    }
}
