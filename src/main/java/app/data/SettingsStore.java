package app.data;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public final class SettingsStore {
    public final SharedPreferences prefs;

    public SettingsStore(Context context) {
        // Every key below lives in this one preferences file.
        SharedPreferences sharedPreferences = context.getSharedPreferences("net.radioexpert.radio.portugal", Context.MODE_PRIVATE);
        this.prefs = sharedPreferences;
    }
    // Short key strings; each field's name says what its key holds.
    public final String keyTheme = "aaa";
    public final String keyInterstitialShown = "aab";
    public final String keyLastImport = "aac";
    public final String keyFirstStart = "aad";
    public final String keyPersonalizedAds = "aae";
    public final String keyLatestVersion = "aaf";
    public final String keyEqualizerEnabled = "aag";
    public final String keyEqualizerPreset = "aah";

    // Equalizer band levels as JSON
    public final String keyEqualizerBands = "aai";
    public final String keyInterstitialRequest = "aaj";

    public final String keyLanguage = "aak";
    public final String keyTranslationVersion = "aal";
    public final String keyReviewCount = "aam";
    public final String keyUpdateDialogTime = "aan";
    public final String keyInterstitialMinutes = "aao";
    // Stations tab order: 1 (default) by topstation, anything else by name. Nothing writes it yet.
    public final String keyStationSort = "aap";


    public final void setUpdateDialogTime(long ts) { prefs.edit().putLong(keyUpdateDialogTime, ts).apply(); }

    // Theme: 1 light, 2 dark, 3 the system's (the default)
    public final void setTheme(int v) { prefs.edit().putInt(keyTheme, v).apply(); }
    /**
     * Returns 3 until a theme has been saved.
     */
    public final int getTheme() { return prefs.getInt(keyTheme, 3); }

    public final void setPersonalizedAds(boolean v) { prefs.edit().putBoolean(keyPersonalizedAds, v).apply(); }

    // Equalizer on or off
    public final boolean isEqualizerEnabled() { return prefs.getBoolean(keyEqualizerEnabled, false); }

    // Reads the equalizer band levels JSON
    public final JSONObject getEqualizerBands() throws JSONException { return new JSONObject(prefs.getString(keyEqualizerBands, new JSONObject().toString())); }

    public final SharedPreferences getPrefs() { return prefs; }

    public final String getKeyEqualizerPreset() { return keyEqualizerPreset; }

    // Time of the last update dialog.
    public final long getUpdateDialogTime() { return prefs.getLong(keyUpdateDialogTime, 0L); }

    // The newest build the downloaded list names for this store.
    public final long getLatestVersion() { return prefs.getLong(keyLatestVersion, 0L); }

    public final void setLatestVersion(long build) { prefs.edit().putLong(keyLatestVersion, build).apply(); }
}
