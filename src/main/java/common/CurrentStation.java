package common;

/**
 * The station the user picked last (GlavniActivity sets it on every pick; the player bar, the
 * favourite button and share read it).
 */
public final class CurrentStation {
    private CurrentStation() {}

    public static int stationId;
    public static String stationName = "";
    public static String streamUrl = "";
    public static String webPath = "";
    public static String country = "";
    public static boolean favorite;
}
