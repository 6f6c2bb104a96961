package settings;

import core.SettingsSource;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for Firebase Crashlytics' SettingsJsonTransform (not served). */
public interface SettingsJsonTransform {
    SettingsData parse(SettingsSource source, JSONObject json) throws JSONException;
}
