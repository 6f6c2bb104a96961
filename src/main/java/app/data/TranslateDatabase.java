/*
 * Reads translated texts from translate.db, whose table data is keyed by language and key.
 * translate settles the language once into AppState.language, from the stored setting or "sr" by
 * default, and then queries for a single value. onCreate and onUpgrade only check their argument
 * and change no schema.
 */
package app.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class TranslateDatabase extends SQLiteOpenHelper {
    public static TranslateDatabase instance;
    public static final TranslateDbLock lock = new TranslateDbLock();

    // Looks up the text for a key in the stored language, "sr" when none is set.
    public final String translate(String key) {
        // An empty AppState.language means the language is not resolved yet. After the first call
        // it holds a non-empty code, so the settings are read only once until something clears it.
        if (Intrinsics.areEqual(AppState.language, "")) {
            SettingsStore settings = Providers.getSettings();
            String language = settings.prefs.getString(settings.keyLanguage, "");
            if (language == null) {
                language = "sr";
            }
            AppState.language = language;
            // An empty stored setting is replaced by "sr" as well, so the language never stays
            // empty and this block does not run again.
            if (Intrinsics.areEqual(language, "")) {
                AppState.language = "sr";
            }
        }
        // LIMIT 0,1 returns at most one row, so the do-while below sets result at most once.
        Cursor cursor = getReadableDatabase()
                .rawQuery("SELECT [value] FROM [data] WHERE [lang]=? AND [key]=? LIMIT 0,1", new String[]{AppState.language, key},
                null);
        String result;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    int columnIndex = cursor.getColumnIndex("value");
                    // A SQL NULL value comes through as null and is then turned into "".
                    if (cursor.isNull(columnIndex)) {
                        result = null;
                    } else {
                        result = cursor.getString(columnIndex);
                    }
                    if (result == null) {
                        result = "";
                    }
                } while (cursor.moveToNext());
            } else {
                result = "";
            }
            cursor.close();
        } else {
            result = "";
        }
        // An empty result is logged with its key at debug level and returned as "". It arises from
        // no row, a NULL value, an empty stored text or a null cursor.
        if (Intrinsics.areEqual(result, "")) {
            Timber.d("GRSKA PREVOD keyName: " + key);
        }
        return result;
    }

    public TranslateDatabase(Context context) {
        // Version 1, opened through the standard SQLiteOpenHelper flow.
        super(context, "translate.db", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Intrinsics.checkNotNullParameter(db, "db");
    }

    public static final class TranslateDbLock {}
}
