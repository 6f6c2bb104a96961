/*
 * Runs the app's launch screen. It applies the saved theme, records first-run timestamps, copies
 * the bundled translation database into place and moves a data.db left in the files directory. It
 * then either clears old files and starts a fresh station download or reloads the stored data,
 * depending on how long ago the last import was. importDatabase, deleteOldDatabaseFiles and
 * downloadArchive all build their paths from AppState.filesDir, which onCreate sets.
 * downloadArchive saves the archive on an OkHttp callback thread and hands off to ZipDownloadTask
 * on the UI thread, while importDatabase ends by handing off to RebuildDatabaseTwoCoroutine on the
 * main dispatcher.
 */
package com.solvaro

import android.content.ContentValues
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.google.gson.Gson
import databinding.ActivityMainBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.radioexpert.radio.portugal.BuildConfig
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okio.buffer
import okio.sink
import app.ads.DownloadErrorRunnable
import app.ads.ErrorOrRemoveTask
import ui.RebuildDatabaseOneCoroutine
import ui.RebuildDatabaseTwoCoroutine
import app.ads.reloadAfterDelay
import app.ads.sendStats
import app.ads.ZipDownloadTask
import app.data.AppState
import app.data.BackupData
import app.data.Providers
import app.data.ServerOverride
import analytics.AnalyticsHelper
import timber.log.Timber
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext

class MainActivity : AppCompatActivity() {

    companion object {
        /**
         * Reads db-android-v1.json from AppState.filesDir, which onCreate sets, and replaces
         * the station, state, connection and genre tables with its contents.
         */
        @JvmStatic
        suspend fun importDatabase(mainActivity: MainActivity) {
            // Declared without a value because it is assigned inside the try; the catch always
            // returns, so the code below only sees an assigned value.
            val backupData: BackupData
            // When the file is missing, no table or setting is touched here, but
            // RebuildDatabaseTwoCoroutine still runs at the end.
            if (File(AppState.filesDir + "/db-android-v1.json").exists()) {
                try {
                    val json = File(AppState.filesDir + "/db-android-v1.json").readText()
                    // A parse failure, or any exception thrown while the version fields below are
                    // read, goes to the catch before a single table has been cleared.
                    backupData = Gson().fromJson(json, BackupData::class.java)
                    // The first flavour check that returns true decides which build field is read
                    // from the backup. A value below 100 is ignored, so the current build setting
                    // stays.
                    if (BuildConfig.FLAVOR.contains("playBld", false)) {
                        // Example for a play flavour: a backup playVersion of 95 leaves
                        // latestVersion unchanged, while 120 stores 120.
                        if (backupData.settings.playVersion >= 100L){
                            Providers.getSettings().latestVersion = backupData.settings.playVersion
                        }
                    } else if (BuildConfig.FLAVOR.contains("samsungBld", false)) {
                        if (backupData.settings.samsungVersion >= 100L) {
                            Providers.getSettings().latestVersion = backupData.settings.samsungVersion
                        }
                    } else if (BuildConfig.FLAVOR.contains("huaweiBld", false)) {
                        if (backupData.settings.huaweiVersion >= 100L) {
                            Providers.getSettings().latestVersion = backupData.settings.huaweiVersion
                        }
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                    // Control leaves here with all four tables still holding their previous rows
                    // and the last-import time not updated.
                    withContext(Dispatchers.Main, RebuildDatabaseOneCoroutine(mainActivity, null) as suspend CoroutineScope.() -> Unit)
                    return
                }
                // The four deletes run outside any transaction and each one commits on its own.
                // They run before the inserts, so each table afterwards holds only rows from the
                // backup.
                val db = Providers.getDatabase().writableDatabase
                db.execSQL("DELETE FROM tstations")
                db.execSQL("DELETE FROM tstates")
                db.execSQL("DELETE FROM tconnect")
                db.execSQL("DELETE FROM tgenres")
                // Values from 3 to 99 are kept and anything else becomes 20. For example, 2 gives
                // 20, 3 gives 3, 99 gives 99 and 100 gives 20.
                if (backupData.settings.interstitialMinutes in 3..99) {
                    Providers.getSettings().prefs.edit()
                        .putInt(Providers.getSettings().keyInterstitialMinutes, backupData.settings.interstitialMinutes).apply()
                } else {
                    Providers.getSettings().prefs.edit()
                        .putInt(Providers.getSettings().keyInterstitialMinutes, 20).apply()
                }
                // Each table is filled in its own transaction. An exception inside one loop rolls
                // back only that table's inserts, which leaves that table empty after the delete
                // above while the others keep their rows. SQLiteDatabase.insert returns -1 for a
                // row it cannot insert instead of throwing, so a single bad row does not stop the
                // loop.
                val db2 = Providers.getDatabase().writableDatabase
                try {
                    db2.beginTransaction()
                    for (state in backupData.states) {
                        val cv = ContentValues()
                        cv.put("id", state.id)
                        cv.put("name", state.name)
                        db2.insert("tstates", null, cv)
                    }
                    db2.setTransactionSuccessful()
                } catch (e: Exception) {
                    Timber.e(e)
                } finally {
                    db2.endTransaction()
                }
                try {
                    db2.beginTransaction()
                    // Each backup connection becomes one tconnect row that pairs a station id with
                    // a genre id.
                    for (connection in backupData.connections) {
                        val cv = ContentValues()
                        cv.put("idstation", connection.stationId)
                        cv.put("idgenre", connection.genreId)
                        db2.insert("tconnect", null, cv)
                    }
                    db2.setTransactionSuccessful()
                } catch (e: Exception) {
                    Timber.e(e)
                } finally {
                    db2.endTransaction()
                }
                try {
                    db2.beginTransaction()
                    for (genre in backupData.genres) {
                        val cv = ContentValues()
                        cv.put("id", genre.id)
                        cv.put("name", genre.name)
                        // The genre's order field is stored in the ord column.
                        cv.put("ord", genre.order)
                        db2.insert("tgenres", null, cv)
                    }
                    db2.setTransactionSuccessful()
                } catch (e: Exception) {
                    Timber.e(e)
                } finally {
                    db2.endTransaction()
                }
                try {
                    db2.beginTransaction()
                    // Backup station fields map to the short column names of tstations, for
                    // example songName goes to songn.
                    for (station in backupData.stations) {
                        val cv = ContentValues()
                        cv.put("stationid", station.stationId)
                        cv.put("name", station.name)
                        cv.put("streampath", station.streamPath)
                        cv.put("stateid", station.stateId)
                        cv.put("topstation", station.topStation)
                        cv.put("webpath", station.webPath)
                        cv.put("streamtype", station.streamType)
                        cv.put("songn", station.songName)
                        cv.put("recommend", station.recommend)
                        db2.insert("tstations", null, cv)
                    }
                    db2.setTransactionSuccessful()
                } catch (e: Exception) {
                    Timber.e(e)
                } finally {
                    db2.endTransaction()
                }
                // The import time is saved once parsing has succeeded, even if a table's
                // transaction was rolled back. onCreate compares it against a three-day window to
                // decide whether to download again.
                val time = System.currentTimeMillis()
                Providers.getSettings().prefs.edit().putLong(Providers.getSettings().keyLastImport, time).apply()
            } else {
                Timber.d("FAJL db-android-v1.json NIJE PRONADJEN")
            }
            // Reached after a completed import and when the JSON file is absent, but not after a
            // parse failure.
            withContext(Dispatchers.Main, RebuildDatabaseTwoCoroutine(mainActivity, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    /**
     * Used only in onCreate, to grant or deny ad consent for some flavours.
     */
    @JvmField
    val analytics = AnalyticsHelper()
    lateinit var binding: ActivityMainBinding
    /**
     * Built once per activity instance with the ServerOverride interceptor. downloadArchive
     * derives its client from this one, so the interceptor applies to the archive request too.
     */
    val httpClient: OkHttpClient

    init {
        httpClient = OkHttpClient.Builder()
            .addInterceptor(ServerOverride())
            .build()
    }

    /**
     * Finishing this activity after starting GlavniActivity removes the launch screen from the
     * back stack.
     */
    fun openMainScreen() {
        startActivity(Intent(this, GlavniActivity::class.java))
        finish()
    }

    /**
     * Deletes the downloaded archive, the extracted JSON and leftover database side files under
     * AppState.filesDir. Files that do not exist are skipped.
     */
    fun deleteOldDatabaseFiles() {
        if (File(AppState.filesDir + "/re-baza-down-android-json-v1.zip").exists()) {
            try {
                // File.delete reports failure by returning false rather than throwing, and that
                // result is not checked, so a file that cannot be removed stays in place.
                File(AppState.filesDir + "/re-baza-down-android-json-v1.zip").delete()
            } catch (e: Throwable) {
                throw e
            }
        }
        if (File(AppState.filesDir + "/db-android-v1.json").exists()) {
            try {
                File(AppState.filesDir + "/db-android-v1.json").delete()
            } catch (e: Throwable) {
                throw e
            }
        }
        // For setsdb and translatere.db both the file and its -journal, -shm and -wal side files
        // are removed, but for data.db only the side files are, because data.db itself is not in
        // this list.
        if (File(AppState.filesDir + "/setsdb").exists()) {
            try {
                File(AppState.filesDir + "/setsdb").delete()
            } catch (e: Throwable) {
                throw e
            }
        }
        if (File(AppState.filesDir + "/setsdb-journal").exists()) {
            try {
                File(AppState.filesDir + "/setsdb-journal").delete()
            } catch (e: Throwable) {
                throw e
            }
        }
        if (File(AppState.filesDir + "/setsdb-shm").exists()) {
            try {
                File(AppState.filesDir + "/setsdb-shm").delete()
            } catch (e: Throwable) {
                throw e
            }
        }
        if (File(AppState.filesDir + "/setsdb-wal").exists()) {
            try {
                File(AppState.filesDir + "/setsdb-wal").delete()
            } catch (e: Throwable) {
                throw e
            }
        }
        if (File(AppState.filesDir + "/data.db-journal").exists()) {
            try {
                File(AppState.filesDir + "/data.db-journal").delete()
            } catch (e: Throwable) {
                throw e
            }
        }
        if (File(AppState.filesDir + "/data.db-shm").exists()) {
            try {
                File(AppState.filesDir + "/data.db-shm").delete()
            } catch (e: Throwable) {
                throw e
            }
        }
        if (File(AppState.filesDir + "/data.db-wal").exists()) {
            try {
                File(AppState.filesDir + "/data.db-wal").delete()
            } catch (e: Throwable) {
                throw e
            }
        }
        if (File(AppState.filesDir + "/translatere.db").exists()) {
            try {
                File(AppState.filesDir + "/translatere.db").delete()
            } catch (e: Throwable) {
                throw e
            }
        }
        if (File(AppState.filesDir + "/translatere.db-journal").exists()) {
            try {
                File(AppState.filesDir + "/translatere.db-journal").delete()
            } catch (e: Throwable) {
                throw e
            }
        }
        if (File(AppState.filesDir + "/translatere.db-shm").exists()) {
            try {
                File(AppState.filesDir + "/translatere.db-shm").delete()
            } catch (e: Throwable) {
                throw e
            }
        }
        if (File(AppState.filesDir + "/translatere.db-wal").exists()) {
            try {
                File(AppState.filesDir + "/translatere.db-wal").delete()
            } catch (e: Throwable) {
                throw e
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // On API 28 and later, theme 1 means light, 2 means dark and any other value follows the
        // system. On older versions a stored 3 is first rewritten to 1 and saved. After that, 1
        // gives light and every other value gives dark. So on API 26 a theme of 3 becomes light
        // and a theme of 0 becomes dark.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            when (Providers.getSettings().theme) {
                1 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                2 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                else -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            }
        } else {
            if (Providers.getSettings().theme == 3) {
                Providers.getSettings().setTheme(1)
            }
            if (Providers.getSettings().theme == 1) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
        }
        // Only when the key is unset or not positive is it set to now plus 86,400,000 ms, which is
        // 24 hours. Later launches keep the first value.
        if (Providers.getSettings().prefs.getLong(Providers.getSettings().keyInterstitialShown, 0L) <= 0L) {
            val time = System.currentTimeMillis() + 86400000L
            Providers.getSettings().prefs.edit().putLong(Providers.getSettings().keyInterstitialShown, time).apply()
        }
        // Recorded once. A stored value of zero or less counts as unset and is replaced by the
        // current time.
        if (Providers.getSettings().prefs.getLong(Providers.getSettings().keyFirstStart, 0L) <= 0L) {
            val time = System.currentTimeMillis()
            Providers.getSettings().prefs.edit().putLong(Providers.getSettings().keyFirstStart, time).apply()
        }
        // AppState.loadingNotice is written further down, so a recreated activity shows the notice
        // from the previous run before it decides whether to continue.
        binding.txtObavestenje.text = AppState.loadingNotice
        // When startupNeeded is false on entry, it is set to true and the rest of startup is skipped. A
        // full run resets it to false at the end.
        if (!AppState.startupNeeded) {
            AppState.startupNeeded = true
            return
        }
        // Consent is only set for these two flavours. With no stored preference, the false default
        // leads to denyAdsConsent.
        if (BuildConfig.FLAVOR.contains("playBld", false) || BuildConfig.FLAVOR.contains("samsungBld", false)) {
            if (Providers.getSettings().prefs.getBoolean(Providers.getSettings().keyPersonalizedAds, false)) {
                analytics.grantAdsConsent()
            } else {
                analytics.denyAdsConsent()
            }
        }
        // An empty or absent language is stored as "pt". The read below falls back to "sr" only if
        // the stored value comes back null or empty.
        if (Providers.getSettings().prefs.getString(Providers.getSettings().keyLanguage, "") == "") {
            Providers.getSettings().prefs.edit().putString(Providers.getSettings().keyLanguage, "pt").apply()
        }
        AppState.language = Providers.getSettings().prefs.getString(Providers.getSettings().keyLanguage, "") ?: "sr"
        if (AppState.language == "") {
            AppState.language = "sr"
        }
        // Set before any method that builds paths from AppState.filesDir runs, including
        // deleteOldDatabaseFiles further down.
        AppState.filesDir = applicationContext.filesDir.toString()
        // The version name is turned into a number by removing its separators. "1.2.3" becomes 123
        // and "1,2" becomes 12. A name holding any other non-digit character makes toLong throw.
        val appVersionCode = AppState().getAppVersionName(this).replace(",", ".").replace(".", "").toLong()
        // Zero when no copy has ever finished, so a first launch always copies.
        val storedVersionCode = Providers.getSettings().prefs.getLong(Providers.getSettings().keyTranslationVersion, 0L)
        val translateDb = applicationContext.getDatabasePath("translate.db")
        // Recopy the bundled translation database when the app version changed or it is missing
        if (appVersionCode != storedVersionCode || !translateDb.exists()) {
            val dBPath = applicationContext.getDatabasePath("translate.db")
            val dBSHM = applicationContext.getDatabasePath("translate.db-shm")
            val dBWal = applicationContext.getDatabasePath("translate.db-wal")
            val dBJournal = applicationContext.getDatabasePath("translate.db-journal")
            // The side files go too, so no -wal, -shm or -journal left from the previous copy is
            // applied to the freshly copied database.
            if (dBPath.exists()) dBPath.delete()
            if (dBSHM.exists()) dBSHM.delete()
            if (dBWal.exists()) dBWal.delete()
            if (dBJournal.exists()) dBJournal.delete()
            try {
                // Both streams are closed on every path, a failed read or write included.
                applicationContext.assets.open("translate.db").use { `is` ->
                    FileOutputStream(dBPath).use { os ->
                        val buffer = ByteArray(1024)
                        // read returns -1 at the end of the stream, and the loop stops on any
                        // value that is not positive.
                        var length = `is`.read(buffer)
                        while (length > 0) {
                            os.write(buffer, 0, length)
                            length = `is`.read(buffer)
                        }
                        os.flush()
                        os.close()
                        `is`.close()
                    }
                }
                // Saved only after a complete copy. After an IOException the old stored value
                // stays, and the copy is tried again on the next launch.
                Providers.getSettings().prefs.edit().putLong(Providers.getSettings().keyTranslationVersion, appVersionCode).apply()
            } catch (e: IOException) {
                Timber.e(e)
            }
        }
        // Move a data.db left in the files directory into the databases directory
        if (File(applicationContext.filesDir.toString() + "/data.db").exists()) {
            // Any database already at this path is overwritten by the copy.
            val dBPathNew = applicationContext.getDatabasePath("data.db")
            try {
                FileInputStream(applicationContext.filesDir.toString() + "/data.db").use { `is` ->
                    FileOutputStream(dBPathNew).use { os ->
                        val buffer = ByteArray(1024)
                        var length = `is`.read(buffer)
                        while (length > 0) {
                            os.write(buffer, 0, length)
                            length = `is`.read(buffer)
                        }
                        os.flush()
                        os.close()
                        `is`.close()
                    }
                }
                // The old file is deleted only after a complete copy; a failed copy keeps it for
                // the next launch.
                try {
                    File(applicationContext.filesDir.toString() + "/data.db").delete()
                } catch (e: Throwable) {
                    throw e
                }
            } catch (e: IOException) {
                Timber.e(e)
            }
        }
        try {
            val sslContext = SSLContext.getInstance("TLS")
            // Passing null key and trust managers makes SSLContext use the platform defaults. The
            // resulting factory becomes the default for HttpsURLConnection only, not for the
            // OkHttp client above.
            sslContext.init(null, null, SecureRandom())
            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.socketFactory)
        } catch (e: KeyManagementException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        binding.txtRadioExpert.text = "www.wavecast.example"
        // Zero when nothing has been imported yet, so a first run always takes the download
        // branch.
        val proveraZaUpdate = Providers.getSettings().prefs.getLong(Providers.getSettings().keyLastImport, 0L)
        // Download a fresh station list when the last import is older than three days
        if (proveraZaUpdate < System.currentTimeMillis() - 259200000L) {
            binding.txtObavestenje.text = Providers.getTranslateDatabase().translate("preuzimam_stanice")
            AppState.loadingNotice = Providers.getTranslateDatabase().translate("preuzimam_stanice")
            // Old archive and database files are removed before the background work starts, so the
            // next download is written into a directory without leftovers.
            deleteOldDatabaseFiles()
            // This scope is not tied to the activity's lifecycle, so the coroutine keeps running
            // if the activity finishes.
            CoroutineScope(Dispatchers.IO).launch { sendStats(this@MainActivity) }
        } else {
            binding.txtObavestenje.text = Providers.getTranslateDatabase().translate("ucitavam_stanice")
            AppState.loadingNotice = Providers.getTranslateDatabase().translate("ucitavam_stanice")
            CoroutineScope(Dispatchers.IO).launch { reloadAfterDelay(this@MainActivity) }
        }
        // Reached only on a full run. The early return above leaves the flag set to true instead.
        AppState.startupNeeded = false
    }

    fun createDirectory(directory: String, name: String) {
        // mkdirs also creates any missing parent directories. If a regular file already sits at
        // this path, mkdirs returns false and nothing is created.
        val file = File("$directory/$name")
        if (!file.isDirectory) {
            file.mkdirs()
        }
    }

    fun downloadArchive() {
        // A client of httpClient with 45-second timeouts makes the request
        val client = httpClient.newBuilder()
            .connectTimeout(45, TimeUnit.SECONDS)
            .readTimeout(45, TimeUnit.SECONDS)
            .writeTimeout(45, TimeUnit.SECONDS)
            .build()
        val request = Request.Builder()
            .url("https://downloads.wavecast.example/bazasqlitespremnazip/portugal/re-baza-down-android-json-v1.zip")
            .header("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:107.0) Gecko/20100101 Firefox/107.0")
            .build()
        // enqueue returns at once, and both callbacks run on an OkHttp background thread, which is
        // why each result is posted with runOnUiThread.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // Any network failure ends in the same UI task with argument 0, which also serves
                // write failures through the catch below.
                runOnUiThread(ErrorOrRemoveTask(this@MainActivity, 0))
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response and its body on every exit, the early returns included.
                response.use {
                    if (!response.isSuccessful) {
                        // A non-2xx status is handed to DownloadErrorRunnable along with the
                        // response, and no file is written.
                        runOnUiThread(DownloadErrorRunnable(this@MainActivity, response))
                        return@use
                    }
                    // Any earlier archive at this path is overwritten.
                    val dbSaveFile = File(AppState.filesDir, "re-baza-down-android-json-v1.zip")
                    val sink = dbSaveFile.sink().buffer()
                    // With a null body, an empty file is still written and ZipDownloadTask still
                    // runs. A connection dropped or a write failed on the way ends as a failed
                    // request does, with the file closed.
                    try {
                        sink.use {
                            response.body?.source()?.also {
                                sink.writeAll(it)
                            }
                            sink.close()
                        }
                    } catch (e: IOException) {
                        // Calling onFailure directly makes a broken transfer end in the same UI
                        // task as a failed connection.
                        onFailure(call, e)
                        return@use
                    }
                    // Reached only after the body has been fully written and the file closed.
                    runOnUiThread(ZipDownloadTask(this@MainActivity, 0))
                }
            }
        })
    }
}
