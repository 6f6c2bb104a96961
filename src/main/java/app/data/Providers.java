/*
 * Hands out the app's settings, database, translation database and analytics through lazy holders.
 * On the first getValue, each holder runs its factory, which reads the matching static field of
 * App. The static block builds the holders, and reset replaces them with fresh ones, so the next
 * call reads App's fields again. Each getter casts the holder's value to its type.
 */
package app.data;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class Providers {
    public static kotlin.Lazy settingsHolder;
    public static kotlin.Lazy databaseHolder;
    public static kotlin.Lazy translateDatabaseHolder;
    public static kotlin.Lazy analyticsHolder;

    static {
        SettingsFactory factory = SettingsFactory.instance;
        // kotlin.LazyKt.lazy without a mode is synchronized, so each holder runs its factory at
        // most once successfully, even if first calls come from several threads at once.
        settingsHolder = kotlin.LazyKt.lazy(factory);
        DatabaseFactory databaseFactory = DatabaseFactory.instance;
        databaseHolder = kotlin.LazyKt.lazy(databaseFactory);
        TranslateDatabaseFactory translateFactory = TranslateDatabaseFactory.instance;
        translateDatabaseHolder = kotlin.LazyKt.lazy(translateFactory);
        AnalyticsFactory analyticsFactory = AnalyticsFactory.instance;
        analyticsHolder = kotlin.LazyKt.lazy(analyticsFactory);
    }

    /** Called by App.onCreate, so that a new App's objects are handed out, not an earlier one's. */
    public static void reset() {
        // A new Lazy drops any value cached by the old one, so each getter resolves against App's
        // current fields.
        settingsHolder = kotlin.LazyKt.lazy(SettingsFactory.instance);
        databaseHolder = kotlin.LazyKt.lazy(DatabaseFactory.instance);
        translateDatabaseHolder = kotlin.LazyKt.lazy(TranslateDatabaseFactory.instance);
        analyticsHolder = kotlin.LazyKt.lazy(AnalyticsFactory.instance);
    }

    public static final DatabaseHelper getDatabase() {
        // If App.database is null at the first call, the factory's check throws. The failed call
        // caches nothing, so a later call runs the factory again.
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
