package app.data;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Static accessors for the app-wide objects held in App. Each holder calls its factory on first
 * use, not at class load, so App's fields only have to be set before the first getter runs.
 */
public final class Providers {
    public static final lazy.SyncLazy settingsHolder;
    public static final lazy.SyncLazy databaseHolder;
    public static final lazy.SyncLazy translateDatabaseHolder;
    public static final lazy.SyncLazy analyticsHolder;

    static {
        SettingsFactory factory = SettingsFactory.instance;
        settingsHolder = new lazy.SyncLazy<>(factory);
        DatabaseFactory databaseFactory = DatabaseFactory.instance;
        databaseHolder = new lazy.SyncLazy<>(databaseFactory);
        TranslateDatabaseFactory translateFactory = TranslateDatabaseFactory.instance;
        translateDatabaseHolder = new lazy.SyncLazy<>(translateFactory);
        AnalyticsFactory analyticsFactory = AnalyticsFactory.instance;
        analyticsHolder = new lazy.SyncLazy<>(analyticsFactory);
    }

    public static final DatabaseHelper getDatabase() {
        return (DatabaseHelper) databaseHolder.getValue();
    }

    public static final TranslateDatabase getTranslateDatabase() {
        return (TranslateDatabase) translateDatabaseHolder.getValue();
    }

    public static final FirebaseAnalytics getAnalytics() {
        return (FirebaseAnalytics) analyticsHolder.getValue();
    }

    public static final SettingsStore getSettings() {
        return (SettingsStore) settingsHolder.getValue();
    }
}
