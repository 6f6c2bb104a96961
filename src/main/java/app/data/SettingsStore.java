package app.data;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public final class SettingsStore {
    public final SharedPreferences prefs;

    public SettingsStore(Context context) {
        // Mode 0 is Context.MODE_PRIVATE; every key below lives in this one preferences file.
        SharedPreferences sharedPreferences = context.getSharedPreferences("net.radioexpert.radio.portugal", 0);
        this.prefs = sharedPreferences;
    }
    // Kryptische Keys
    public final String keyVolume = "aaa";
    public final String keyStation = "aab";
    public final String keyGenre = "aac";
    public final String keyLanguage = "aad";
    public final String keyNotify = "aae";
    public final String keyTheme = "aaf";
    public final String keyAutoPlay = "aag";
    public final String keyQuality = "aah";

    // Presets JSON key
    public final String keyPresets = "aai";
    public final String keyFavorites = "aaj";

    public final String keyHistory = "aak";
    public final String keyLastStation = "aal";
    public final String keyRegion = "aam";
    public final String keyTimestamp = "aan";
    public final String keyCount = "aao";
    // Stations tab order: 1 (default) by topstation, anything else by name. Nothing writes it yet.
    public final String keyStationSort = "aap";


    public final void setTimestamp(long ts) { prefs.edit().putLong(keyTimestamp, ts).apply(); }

    // 音量 (預設 3)
    public final void setVolume(int v) { prefs.edit().putInt(keyVolume, v).apply(); }
    /**
     * Returns 3 until a volume has been saved.
     */
    public final int getVolume() { return prefs.getInt(keyVolume, 3); }

    public final void setNotifyEnabled(boolean v) { prefs.edit().putBoolean(keyNotify, v).apply(); }

    // 自動播放開關
    public final boolean isAutoPlayEnabled() { return prefs.getBoolean(keyAutoPlay, false); }

    // 讀取 Presets JSON
    public final JSONObject getPresets() throws JSONException { return new JSONObject(prefs.getString(keyPresets, new JSONObject().toString())); }

    public final SharedPreferences getPrefs() { return prefs; }

    public final String getKeyQuality() { return keyQuality; }

    // Time of the last update dialog; the setter is setTimestamp.
    public final long getTimestamp() { return prefs.getLong(keyTimestamp, 0L); }

    // The newest build the downloaded list names for this store (keyTheme holds it).
    public final long getLatestVersion() { return prefs.getLong(keyTheme, 0L); }

    public final void setLatestVersion(long build) { prefs.edit().putLong(keyTheme, build).apply(); }
}
