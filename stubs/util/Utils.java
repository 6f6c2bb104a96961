package util;

/** Stand-in for Google Mobile Ads' internal utilities (play-services-ads is served; its internal classes have no public names, so this keeps the name its callers use); no payload is restricted here. */
public final class Utils {
    public static boolean isRestricted(String payload) { return false; }
}
