package core;

/** Stand-in for Firebase Crashlytics' CurrentTimeProvider, handed to its settings parsers (not served). */
public interface SettingsSource {
}
