package settings;

import core.SettingsSource;

import org.json.JSONObject;

/** Stand-in for Firebase Crashlytics' SettingsV3JsonTransform (not served). */
public class VersionThreeSettingsJsonTransform implements SettingsJsonTransform {
    @Override
    public SettingsData parse(SettingsSource source, JSONObject json) { return new SettingsData(); }
}
