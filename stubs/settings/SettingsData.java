package settings;

/** Stand-in for Firebase Crashlytics' Settings (firebase-crashlytics is served; this keeps the name its callers use, not the library's); nothing reads the parsed settings here. */
public class SettingsData {
}
