package tracking;

/** Stand-in for Play-services measurement's config reader (play-services-measurement is served; this keeps the name its callers use, not the library's). */
public class ConfigReader {
    public Host host;

    public abstract static class Host {
        public Config config;

        public abstract Identity identity();
    }

    public interface Config {
        Object read(String appId, Object entry);
    }

    public interface Identity {
        String id();
    }
}
