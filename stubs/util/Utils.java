package util;

/** Stand-in for Google Mobile Ads' internal utilities (not served); no payload is restricted here. */
public final class Utils {
    public static boolean isRestricted(String payload) { return false; }
}
