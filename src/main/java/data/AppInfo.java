package data;

/** The app's label, read once from the package manager by the support e-mail listeners. */
public final class AppInfo {
    private AppInfo() {}

    public static String appName = "";
}
