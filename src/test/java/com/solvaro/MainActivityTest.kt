/*
 * Drives MainActivity, the splash screen, under Robolectric against a local HttpServer whose
 * address is placed in the radio.server system property. setUp resets the AppState globals and
 * starts the server. The server logs each request path, answers .zip paths with zipStatus and
 * zipBody, and answers anything else with 200 and ok. setUp also seeds translate.db with
 * Portuguese texts and stores translation version 250, matching the build's version code. Each
 * test sets the last import time or the zip answer, starts the activity and runs the main looper
 * until GlavniActivity opens. It then checks the status text, requests, table counts, settings and
 * toasts.
 */
package com.solvaro

import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import app.data.AppState
import app.data.Providers
import start.AnalyticsShadow
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.Collections
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.concurrent.thread

/** The splash screen and the station list download and import behind it. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Values the tests compare the status line and toasts against, stored under the keys the app
     * looks up.
     */
    private val texts = mapOf(
        "preuzimam_stanice" to "A transferir a lista de estações",
        "ucitavam_stanice" to "A carregar as estações",
        "greska_pri_preuzimanju_stanica" to "Erro ao transferir as estações",
    )
    private lateinit var server: HttpServer
    /**
     * Synchronized because the server thread adds paths while the test thread reads them.
     */
    private val hits = Collections.synchronizedList(mutableListOf<String>())
    /**
     * Volatile so values a test sets before start are seen by the server's handler thread.
     */
    @Volatile private var zipStatus = 200
    @Volatile private var zipBody = ByteArray(0)

    @Before
    fun setUp() {
        // A fresh process: the splash guard and the cached language start over.
        AppState.startupNeeded = true
        AppState.language = ""
        AppState.loadingNotice = ""
        val app = RuntimeEnvironment.getApplication()
        AnalyticsShadow.events.clear()
        // Port 0 lets the system pick a free port, read back from server.address below.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            hits.add(path)
            val zip = path.endsWith(".zip")
            // Only .zip requests use the configurable status and body; the stats ping always gets
            // 200.
            val body = if (zip) zipBody else "ok".toByteArray()
            exchange.sendResponseHeaders(if (zip) zipStatus else 200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // Every app request goes to this base, so it reaches the local server instead of the
        // network.
        System.setProperty("radio.server", "http://127.0.0.1:${server.address.port}")
        // translate.db as the app copies it from its assets, for the version the app has (2.5.0).
        val file = app.getDatabasePath("translate.db")
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE IF NOT EXISTS [data] ([lang] TEXT, [key] TEXT, [value] TEXT)")
            texts.forEach { (key, value) -> db.execSQL("INSERT INTO [data] VALUES ('pt', ?, ?)", arrayOf(key, value)) }
        }
        val settings = Providers.getSettings()
        // Version 250 equals BuildConfig.VERSION_CODE, the version the seeded file stands for.
        settings.prefs.edit().putLong(settings.keyTranslationVersion, 250L).apply()
    }

    @After
    fun tearDown() {
        server.stop(0)
        System.clearProperty("radio.server")
    }

    /**
     * A minimal station list: 2 states, 2 genres, 3 station-genre links and 2 stations. atime and
     * apva are the settings the import tests vary.
     */
    private fun listJson(atime: Int, apva: Long) = """{"tstates":[{"id":1,"name":"Lisboa"},{"id":2,"name":"Porto"}],
        "tgenres":[{"id":1,"name":"Pop","ord":2},{"id":2,"name":"Jazz","ord":1}],
        "tconnect":[{"idstation":1,"idgenre":1},{"idstation":2,"idgenre":2},{"idstation":2,"idgenre":1}],
        "tstations":[{"stationid":1,"name":"Rádio Um","streampath":"https://radio.example/stream/1","stateid":1,"topstation":1,"webpath":"um","streamtype":1,"songn":"","recommend":1},
                     {"stationid":2,"name":"Rádio Dois","streampath":"https://radio.example/stream/2","stateid":2,"topstation":2,"webpath":"dois","streamtype":1,"songn":"","recommend":0}],
        "tsettings":{"apva":$apva,"apvh":0,"apvs":0,"apvi":0,"atime":$atime}}"""

    /**
     * The entry name is the same file the stale-list test expects to be deleted after import.
     */
    private fun zipOf(json: String): ByteArray {
        val bytes = ByteArrayOutputStream()
        ZipOutputStream(bytes).use { zip ->
            zip.putNextEntry(ZipEntry("db-android-v1.json"))
            zip.write(json.toByteArray())
            zip.closeEntry()
        }
        return bytes.toByteArray()
    }

    /**
     * A recent time makes the list count as fresh; tests that skip this keep the stored 0 and
     * download.
     */
    private fun lastImport(time: Long) {
        val settings = Providers.getSettings()
        settings.prefs.edit().putLong(settings.keyLastImport, time).apply()
    }

    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** Runs the main thread until the splash screen opens the next screen, and returns its intent. */
    private fun mainScreenOf(activity: MainActivity): Intent {
        // Each pass runs queued main-thread tasks and then sleeps so background downloads can post
        // back; the loop gives up after 10 seconds.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).peekNextStartedActivity()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("the main screen did not open")
    }

    private fun count(table: String): Int =
        Providers.getDatabase().readableDatabase.rawQuery("SELECT COUNT(*) FROM $table", null).use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun freshListShowsStatusThenMainScreen() {
        lastImport(System.currentTimeMillis() - 60_000)
        val activity = start()
        assertEquals("A carregar as estações", activity.binding.txtObavestenje.text.toString())
        assertEquals("www.wavecast.example", activity.binding.txtRadioExpert.text.toString())
        assertEquals("pt", AppState.language)
        assertEquals(GlavniActivity::class.java.name, mainScreenOf(activity).component!!.className)
        // A fresh list causes no request at all, not even the stats ping.
        assertTrue(hits.isEmpty())
    }

    @Test
    fun staleListIsDownloadedAndImported() {
        zipBody = zipOf(listJson(atime = 50, apva = 300))
        val activity = start()
        assertEquals("A transferir a lista de estações", activity.binding.txtObavestenje.text.toString())
        assertEquals(GlavniActivity::class.java.name, mainScreenOf(activity).component!!.className)
        // The stats ping comes before the country zip.
        assertEquals(listOf("/stats/downdb/", "/bazasqlitespremnazip/portugal/re-baza-down-android-json-v1.zip"), hits)
        // These match listJson: 2 states, 2 genres, 3 links and 2 stations.
        assertEquals(listOf(2, 2, 3, 2), listOf("tstates", "tgenres", "tconnect", "tstations").map(::count))
        val settings = Providers.getSettings()
        // atime 50 is stored as the interstitial minutes, and apva 300 becomes latestVersion.
        assertEquals(50, settings.prefs.getInt(settings.keyInterstitialMinutes, 0))
        assertEquals(300L, settings.latestVersion)
        assertTrue(settings.prefs.getLong(settings.keyLastImport, 0L) > 0L)
        // Both the extracted JSON and the downloaded zip are gone after import.
        assertFalse(File(AppState.filesDir, "db-android-v1.json").exists())
        assertFalse(File(AppState.filesDir, "re-baza-down-android-json-v1.zip").exists())
    }

    @Test
    fun importKeepsIntervalOnlyFrom3To99AndBuildsFrom100() {
        // atime 150 lies outside 3..99, so the stored interval is 20 instead. apva 99 is under
        // 100, so the preset 120 is kept.
        Providers.getSettings().latestVersion = 120L
        zipBody = zipOf(listJson(atime = 150, apva = 99))
        mainScreenOf(start())
        val settings = Providers.getSettings()
        assertEquals(20, settings.prefs.getInt(settings.keyInterstitialMinutes, 0))
        assertEquals(120L, settings.latestVersion)
    }

    @Test
    fun httpErrorTriesTheSecondDownloadThenShowsToastAndMainScreen() {
        zipStatus = 500
        zipBody = "error".toByteArray()
        mainScreenOf(start())
        assertEquals("Erro ao transferir as estações", ShadowToast.getTextOfLatestToast())
        // Two zip requests show one retry, and analytics log both the first and the second
        // download error.
        assertEquals(2, hits.count { it.endsWith(".zip") })
        val events = AnalyticsShadow.events.toList()
        assertTrue(events.toString(), events.any { it.startsWith("baza_down_error") } && events.any { it.startsWith("baza_down_two_error") })
        assertEquals(0, count("tstations"))
    }

    @Test
    fun noNetworkShowsToastAndMainScreen() {
        // With the server stopped before start, every request fails to connect.
        server.stop(0)
        mainScreenOf(start())
        assertEquals("Erro ao transferir as estações", ShadowToast.getTextOfLatestToast())
        assertEquals(0, count("tstations"))
    }

    @Test
    fun droppedConnectionDuringBothDownloadsShowsToastAndMainScreen() {
        // Each answer announces 100 bytes more than it sends, then the connection closes.
        val body = zipOf(listJson(atime = 50, apva = 300))
        // A raw socket replaces HttpServer so a response can promise more bytes than it sends.
        val cut = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))
        thread(isDaemon = true) {
            runCatching {
                while (true) cut.accept().use { client ->
                    val request = client.getInputStream().bufferedReader()
                    // Keeps the path without its query, as the HttpServer handler does.
                    hits.add(request.readLine().split(" ")[1].substringBefore('?'))
                    while (request.readLine().isNotEmpty()) continue
                    // Content-Length is 100 bytes larger than the body, and closing the socket
                    // after the write leaves the download short.
                    client.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: ${body.size + 100}\r\n\r\n".toByteArray() + body)
                }
            }
        }
        System.setProperty("radio.server", "http://127.0.0.1:${cut.localPort}")
        mainScreenOf(start())
        // Closing the socket makes accept throw, which runCatching absorbs, ending the thread.
        cut.close()
        assertEquals("Erro ao transferir as estações", ShadowToast.getTextOfLatestToast())
        assertEquals(2, hits.count { it.endsWith(".zip") })
        assertEquals(0, count("tstations"))
    }

    @Test
    fun leftoverDataDbIsKeptWhenItCannotBeMoved() {
        lastImport(System.currentTimeMillis() - 60_000)
        val app = RuntimeEnvironment.getApplication()
        val old = File(app.filesDir, "data.db").apply { writeText("stations") }
        // A directory at the database path keeps a file from being written there, so moving the
        // old data.db fails.
        app.getDatabasePath("data.db").mkdirs() // the copy cannot be written there
        mainScreenOf(start())
        assertEquals("stations", old.readText())
    }

    @Test
    fun brokenJsonOpensMainScreenWithoutImport() {
        zipBody = zipOf("{\"tstations\": [ not json")
        mainScreenOf(start())
        assertEquals(0, count("tstations"))
        val settings = Providers.getSettings()
        // keyLastImport stays 0 after the failed parse, so the list still counts as stale.
        assertEquals(0L, settings.prefs.getLong(settings.keyLastImport, 0L))
    }
}
