package core;

/** Stand-in for Google Mobile Ads' internal flags (play-services-ads is served; its internal classes have no public names, so this keeps the name its callers use): each flag holds its current value. */
public final class Flags {
    private Flags() {}

    public static final Flag SIGNALS_TIMEOUT_SECONDS = new Flag(10);
    public static final Flag PING_UNTAGGED_URLS = new Flag(Boolean.FALSE);

    public static final class Flag {
        public Object value;

        public Flag(Object value) { this.value = value; }
    }
}
