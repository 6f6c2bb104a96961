package tracking;

/** Stand-in for Play-services measurement's config entry holder (not served). */
public final class ConfigHolder {
    private ConfigHolder() {}

    public static Object entry;
}
