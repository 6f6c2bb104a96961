package k7;

/** Stand-in for Play-services measurement's flag provider (play-services-measurement is served; this keeps the name its callers use, not the library's): one long-valued flag. */
public final class ConfigProvider {
    public static final ConfigProvider instance = new ConfigProvider();
    public final Config config = new Config();

    public Config getConfig() { return config; }

    public static final class Config {
        public long value;

        public long getLong() { return value; }
    }
}
