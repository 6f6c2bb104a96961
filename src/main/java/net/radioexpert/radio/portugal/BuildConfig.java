package net.radioexpert.radio.portugal;

/** What the Android build generates for this app: its package, flavour and version. */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "net.radioexpert.radio.portugal";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "playBldPortugal";
    public static final int VERSION_CODE = 250;
    public static final String VERSION_NAME = "2.5.0";
}
