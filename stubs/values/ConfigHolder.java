package values;

/** Stand-in for Play-services measurement's static flag holder (play-services-measurement is served; this keeps the name its callers use, not the library's), as app.core.ArrayUtils names it. */
public final class ConfigHolder {
    private ConfigHolder() {}

    public static final ValueHolder current = new ValueHolder();
}
