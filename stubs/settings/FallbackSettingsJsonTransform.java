package settings;

import core.SettingsSource;

import org.json.JSONObject;

/** Stand-in for Firebase Crashlytics' DefaultSettingsJsonTransform (firebase-crashlytics is served; this keeps the name its callers use, not the library's); the settings are not kept here. */
public class FallbackSettingsJsonTransform implements SettingsJsonTransform {
    @Override
    public SettingsData parse(SettingsSource source, JSONObject json) { return new SettingsData(); }
}
