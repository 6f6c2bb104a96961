package util;

/** Stand-in for Google Mobile Ads' internal utilities (play-services-ads-lite is served; this keeps the name its callers use, not the library's); no payload is restricted here. */
public final class Utils {
    public static boolean isRestricted(String payload) { return false; }
}
