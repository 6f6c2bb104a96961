package settings;

import org.json.JSONObject;

/** Stand-in for Firebase Crashlytics' Settings (not served): the settings JSON and its version. */
public class SettingsData {
    public final int version;
    public final JSONObject json;

    public SettingsData(int version, JSONObject json) {
        this.version = version;
        this.json = json;
    }
}
