package settings;

import core.SettingsSource;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for Firebase Crashlytics' SettingsJsonTransform (firebase-crashlytics is served; this keeps the name its callers use, not the library's). */
public interface SettingsJsonTransform {
    SettingsData parse(SettingsSource source, JSONObject json) throws JSONException;
}
