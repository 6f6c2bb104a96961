package o7;

/** Stand-in for Play-services measurement's static flag holder (play-services-measurement is served; this keeps the name its callers use, not the library's). */
public final class ConfigHolder {
    private ConfigHolder() {}

    public static final ValueHolder holder = new ValueHolder();
}
