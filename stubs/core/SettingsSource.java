package core;

/** Stand-in for Firebase Crashlytics' CurrentTimeProvider, handed to its settings parsers (firebase-crashlytics is served; this keeps the name its callers use, not the library's). */
public interface SettingsSource {
}
