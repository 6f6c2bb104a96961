package settings;

/** Stand-in for Firebase Crashlytics' Settings (not served); nothing reads the parsed settings here. */
public class SettingsData {
}
