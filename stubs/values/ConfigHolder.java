package values;

/** Stand-in for Play-services measurement's static flag holder (not served), as app.core.ArrayUtils names it. */
public final class ConfigHolder {
    private ConfigHolder() {}

    public static final ValueHolder current = new ValueHolder();
}
