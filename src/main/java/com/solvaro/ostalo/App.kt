/*
 * Process-wide singletons live in companion fields that Java reads as plain static fields through
 * @JvmField; they stay null until onCreate assigns them.
 */
package com.solvaro.ostalo

import android.app.Application
import app.data.DatabaseHelper
import app.data.Providers
import app.data.SettingsStore
import app.data.TranslateDatabase
import com.google.firebase.analytics.FirebaseAnalytics
import timber.log.Timber

/**
 * The Application: creates the settings, the station database, the translation database and
 * analytics once per process; app.data.Providers hands them out.
 */
class App : Application() {

    companion object {
        @JvmField
        var settings: SettingsStore? = null

        @JvmField
        var database: DatabaseHelper? = null

        @JvmField
        var translateDatabase: TranslateDatabase? = null

        @JvmField
        var analytics: FirebaseAnalytics? = null
    }

    override fun onCreate() {
        super.onCreate()
        // Planting only when no tree exists keeps a second DebugTree from writing each log line
        // twice.
        if (Timber.treeCount == 0) {
            Timber.plant(Timber.DebugTree())
        }
        settings = SettingsStore(this)
        database = DatabaseHelper(this)
        translateDatabase = TranslateDatabase(this)
        analytics = FirebaseAnalytics.getInstance(this)
        // Runs last, once all four fields hold this process's instances.
        Providers.reset()
    }
}
