package tracking;

/** Stand-in for Play-services measurement's config entry holder (play-services-measurement is served; this keeps the name its callers use, not the library's). */
public final class ConfigHolder {
    private ConfigHolder() {}

    public static Object entry;
}
