package o7;

/** Stand-in for Play-services measurement's static flag holder (not served). */
public final class ConfigHolder {
    private ConfigHolder() {}

    public static final ValueHolder holder = new ValueHolder();
}
