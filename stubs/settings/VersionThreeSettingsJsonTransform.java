package settings;

import core.SettingsSource;

import org.json.JSONObject;

/** Stand-in for Firebase Crashlytics' SettingsV3JsonTransform (firebase-crashlytics is served; this keeps the name its callers use, not the library's). */
public class VersionThreeSettingsJsonTransform implements SettingsJsonTransform {
    @Override
    public SettingsData parse(SettingsSource source, JSONObject json) { return new SettingsData(); }
}
