package settings;

import core.SettingsSource;

import org.json.JSONObject;

/** Stand-in for Firebase Crashlytics' DefaultSettingsJsonTransform (not served): the JSON is kept, its version ignored. */
public class FallbackSettingsJsonTransform implements SettingsJsonTransform {
    @Override
    public SettingsData parse(SettingsSource source, JSONObject json) { return new SettingsData(0, json); }
}
