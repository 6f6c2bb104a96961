/*
 * Runs the main screen of a radio player: a five-tab pager of station lists, a temporary universal
 * station list, a search panel, and a player bar with play, pause, favorite, share, mute and a
 * volume bar. Picking a station from either list fills the shared CurrentStation object and pushes
 * its name into the shared PlayerViewModel. It then either broadcasts the change to a running
 * ServisPlayer or restarts that service, and rewrites the recent-stations table off the main
 * thread. Search queries run in a cancellable IO coroutine and publish their rows on the main
 * thread. LiveData observers registered in onCreate react to player state, and the volume receiver
 * is registered in onResume and unregistered in onPause.
 */
package com.solvaro

import app.adapters.SectionPagerAdapter
import app.adapters.StationAdapter
import app.adapters.StationListener
import analytics.AnalyticsHelper
import android.Manifest
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.database.Cursor
import android.graphics.Typeface
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.SearchView
import android.widget.SeekBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.solvaro.ostalo.ServisPlayer
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.material.tabs.TabLayout
import common.CurrentStation
import app.data.AppState
import app.data.HistoryEntry
import app.data.PlayerViewModel
import app.data.Providers
import app.data.Station
import app.data.VolumeReceiver
import databinding.MainBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import app.ads.AdsManager
import app.ads.BadgeVisibilityObserver
import app.ads.ErrorAwareObserver
import main.CastStateObserver
import ui.CloseSearchClickListener
import ui.GlavniActionClickListener
import ui.FinishActivityDismissListener
import app.ads.DispatchingObserver
import app.ads.ExitOnClickListener
import app.ads.FavoriteToggleListener
import app.ads.MarqueeTextObserver
import app.ads.MenuClickListener
import app.ads.MultiCallback
import app.ads.MuteToggleListener
import app.ads.NoOpDialogListener
import app.ads.NotificationPermissionCallback
import ui.TogglePanelClickListener
import ui.PlayRadioClickListener
import app.ads.BannerObserver
import app.ads.RecreateOnChangeObserver
import app.ads.InAppReview
import ui.ShareStationClickListener
import ui.DataUsageOrFinishClickListener
import ui.StopRadioClickListener
import main.UpdateAppListener
import net.radioexpert.radio.portugal.BuildConfig
import net.radioexpert.radio.portugal.R
import app.main.Callbacks
import app.ads.InterstitialAdCoroutine
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Activity that owns the main layout binding and the two station lists shown in rvUniverzalna and
 * rvPretraga. It implements StationListener, so both StationAdapters report selections back
 * through onStationSelected.
 */
@SuppressLint("NotifyDataSetChanged")
class GlavniActivity : AppCompatActivity(), StationListener {

    /**
     * Set as the first step of onCreate. Every method here that touches views, and the nested
     * VolumeSeekListener, goes through it, so none of them may run before onCreate.
     */
    lateinit var binding: MainBinding

    /**
     * Rows of the temporary universal panel. clearUniversalList empties it, and the adapter built
     * in onCreate displays it.
     */
    @JvmField var universalStations = ArrayList<Station>()

    /**
     * Search results. Each finished search in ucitajPretragu replaces them as a whole on the main
     * thread, and they are emptied when the query text becomes empty.
     */
    @JvmField var searchStations = ArrayList<Station>()

    // The running search; a newer text cancels it, so an older query never fills the list last.
    private var searchJob: Job? = null

    /**
     * Sizes the banner into adViewContainer in onCreate and is later asked for a consent update.
     */
    @JvmField val adBanner = AdsManager()

    /**
     * Started once at the end of onCreate through proveriInAppReview.
     */
    private val inAppReview = InAppReview()

    /**
     * Logs each station pick in kreirajSingltonStanicu with its id, name and country.
     */
    @JvmField val analytics = AnalyticsHelper()

    /**
     * Registered in onResume and unregistered in onPause, so it is only registered while the
     * activity is between those two calls.
     */
    private val volumeReceiver = VolumeReceiver()

    /**
     * Assigned in registerPermissionLauncher during onCreate. registerForActivityResult must be
     * called before the activity is started, which is why the registration happens there.
     */
    lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    @JvmField var bitrate = 0

    // Activity lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        // Each creation of the activity repeats all of the setup below, including the registration
        // of every observer and listener.
        super.onCreate(savedInstanceState)

        // Layout inflation

        binding = MainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Banner ads initialization

        adBanner.updateAdSize(this, binding.adViewContainer)

        // Initialise LiveData instance for player state

        val instance1 = PlayerViewModel.instance ?: PlayerViewModel().also { PlayerViewModel.instance = it }
        // Each lookup of PlayerViewModel.instance reuses the shared object and creates it only
        // when none exists yet. The reassignment keeps the same instance, so every observer below
        // attaches to one model.
        PlayerViewModel.instance = instance1
        // ready is reset to false on every creation. The BannerObserver registered later receives
        // that current value when the activity starts.
        instance1.bannerLoaded.value = false

        // Setting some texts based on language

        binding.imageView3.contentDescription = Providers.getTranslateDatabase().translate("logo_radio_expert")
        binding.imgPretraga.contentDescription = Providers.getTranslateDatabase().translate("dugme_pretraga_radio_stanica")
        binding.imgStanicaInfoTopMenu.contentDescription = Providers.getTranslateDatabase().translate("dugme_info_radio_stanice")
        binding.imgMenuTopMenu.contentDescription = Providers.getTranslateDatabase().translate("dugme_meni_aplikacije")
        binding.txtUniverzalnaBack.contentDescription = Providers.getTranslateDatabase().translate("dugme_vrati_se_nazad")
        binding.txtPretragaBack.contentDescription = Providers.getTranslateDatabase().translate("dugme_vrati_se_nazad")
        binding.imgFavoritPlayer.contentDescription = Providers.getTranslateDatabase().translate("dugme_dodaj_stanicu_u_favorite")
        binding.imgPlay.contentDescription = Providers.getTranslateDatabase().translate("play_dugme_slusaj_radio_stanicu")
        binding.imgPauza.contentDescription = Providers.getTranslateDatabase().translate("pauza_dugme_pauziraj_slusanje_radio_stanice")
        binding.imgShare.contentDescription = Providers.getTranslateDatabase().translate("share_dugme_podelite_radio_stanicu")
        binding.imgSoundOnOff.contentDescription = Providers.getTranslateDatabase().translate("dugme_mutiraj_ton")
        binding.seekVolume.contentDescription = Providers.getTranslateDatabase().translate("seek_pojacaj_ili_smanji_ton")

        // Special buttons (icon font, loaded once)

        binding.txtUniverzalnaBack.text = "\ue5c4"
        // The icon font is cached in AppState and created only while that field is still null.
        // Later creations reuse the loaded Typeface, and the second check below finds it already
        // set.
        if (AppState.typeface == null) {
            AppState.typeface = Typeface.createFromAsset(applicationContext.assets, "material-icons-regular.ttf")
        }
        // The text set above is a code point that only renders as an icon with this font.
        binding.txtUniverzalnaBack.typeface = AppState.typeface

        binding.txtPretragaBack.text = "\ue5c4"
        if (AppState.typeface == null) {
            AppState.typeface = Typeface.createFromAsset(applicationContext.assets, "material-icons-regular.ttf")
        }
        binding.txtPretragaBack.typeface = AppState.typeface

        // Cast init

        if (BuildConfig.FLAVOR.contains("playBld", false) || BuildConfig.FLAVOR.contains("samsungBld", false)) {
            try {
                // Cast button description

                binding.castDugme.contentDescription = Providers.getTranslateDatabase().translate("dugme_chromecast")

                // Set visibility

                binding.castDugme.visibility = View.GONE

                // Treba nam za cast

                CastContext.getSharedInstance(applicationContext).addCastStateListener(CastStateObserver(this))
            }
            catch (e: RuntimeException) {
                // If the cast setup throws a RuntimeException, the button stays hidden. The two
                // calls after the try still run in both cases.
                binding.castDugme.visibility = View.GONE
            }

            // Set visibility

            binding.castDugme.setAlwaysVisible(false)

            // Set up the cast button

            CastButtonFactory.setUpMediaRouteButton(this, binding.castDugme)
        }

        // Clear player texts

        binding.txtImeStanicePlayer.text = ""
        binding.txtImePesmePlayer.text = ""

        // Start time and files directory

        AppState.mainScreenStart = System.currentTimeMillis()
        // Must be set before the two StationAdapters below, which receive AppState.filesDir.
        AppState.filesDir = applicationContext.filesDir.toString()

        // Observing live data from PlayerViewModel

        val instance2 = PlayerViewModel.instance ?: PlayerViewModel().also { PlayerViewModel.instance = it }

        // Every observer is bound to this activity as lifecycle owner. LiveData delivers only
        // while the activity is started, gives each observer the current value on start, and drops
        // the observers when the activity is destroyed.
        instance2.stationName.observe(this, MultiCallback(this, 0))
        instance2.connected.observe(this, RecreateOnChangeObserver(this))
        instance2.bitrate.observe(this, BadgeVisibilityObserver(this))
        instance2.playbackFailures.observe(this, ErrorAwareObserver(this))
        instance2.title.observe(this, MarqueeTextObserver(this))
        instance2.playing.observe(this, DispatchingObserver(this, 0))

        // Init

        binding.imgStanicaInfoTopMenu.visibility = View.GONE
        // Pause starts invisible and the search panel hidden. onKeyDown later reads these
        // visibilities to decide what the back key does.
        binding.imgPauza.visibility = View.INVISIBLE
        binding.layPretraga.visibility = View.INVISIBLE
        // clearUniversalList also makes the pager visible, so the screen starts on the tab pages
        // with an empty universal list.
        clearUniversalList()

        // Search - Open search

        binding.imgPretraga.setOnClickListener(TogglePanelClickListener(this))

        // Search - Close search

        binding.txtPretragaBack.setOnClickListener(CloseSearchClickListener(this))

        // Station info

        binding.imgStanicaInfoTopMenu.setOnClickListener(DataUsageOrFinishClickListener(this, 0))

        // Search - Set the search box

        binding.srcPretraga.isSubmitButtonEnabled = true
        // Wires the query listener that drives ucitajPretragu on each text change and submit.
        setupSearch()
        binding.srcPretraga.queryHint = Providers.getTranslateDatabase().translate("unesite_rec_za_pretragu")

        // Menu button - click for options

        binding.imgMenuTopMenu.setOnClickListener(MenuClickListener(this))

        // Share station

        binding.imgShare.setOnClickListener(ShareStationClickListener(this))

        // Universal list close button - click for close that temporary panel

        binding.txtUniverzalnaBack.setOnClickListener(GlavniActionClickListener(this))

        // Play / start button - click for play radio station

        binding.imgPlay.setOnClickListener(PlayRadioClickListener(this))

        // Pause button - click for pause radio station

        binding.imgPauza.setOnClickListener(StopRadioClickListener(this))

        // Favorite button - click for add / remove station from the favorites list

        binding.imgFavoritPlayer.setOnClickListener(FavoriteToggleListener(this))

        // Init the main tab layout - depending on the orientation

        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape tabs carry text only, while portrait tabs also get an icon. Both branches
            // add the same five tabs in the same order, and that count sizes the pager adapter
            // below.
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(Providers.getTranslateDatabase().translate("stanice")).setContentDescription(Providers.getTranslateDatabase().translate("stanice")))
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(Providers.getTranslateDatabase().translate("gradovi")).setContentDescription(Providers.getTranslateDatabase().translate("gradovi")))
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(Providers.getTranslateDatabase().translate("zanrovi")).setContentDescription(Providers.getTranslateDatabase().translate("zanrovi")))
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(Providers.getTranslateDatabase().translate("nedavno")).setContentDescription(Providers.getTranslateDatabase().translate("nedavno")))
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(Providers.getTranslateDatabase().translate("omiljene")).setContentDescription(Providers.getTranslateDatabase().translate("omiljene")))
        }
        else {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(Providers.getTranslateDatabase().translate("stanice")).setIcon(R.drawable.tab_all_icon).setContentDescription(Providers.getTranslateDatabase().translate("stanice")))
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(Providers.getTranslateDatabase().translate("gradovi")).setIcon(R.drawable.tab_cities_icon).setContentDescription(Providers.getTranslateDatabase().translate("gradovi")))
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(Providers.getTranslateDatabase().translate("zanrovi")).setIcon(R.drawable.tab_genres_icon).setContentDescription(Providers.getTranslateDatabase().translate("zanrovi")))
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(Providers.getTranslateDatabase().translate("nedavno")).setIcon(R.drawable.tab_previous_icon).setContentDescription(Providers.getTranslateDatabase().translate("nedavno")))
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(Providers.getTranslateDatabase().translate("omiljene")).setIcon(R.drawable.tab_favorites_icon).setContentDescription(Providers.getTranslateDatabase().translate("omiljene")))
        }

        binding.tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        // A tab tap moves the pager to the same index. Any tap, even on the current tab, closes an
        // open universal panel and returns to the pages.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.viewPager.currentItem = tab.position
                if (binding.layUniverzalna.visibility == View.VISIBLE) {
                    clearUniversalList()
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab) { }
            override fun onTabReselected(tab: TabLayout.Tab) {
                if (binding.layUniverzalna.visibility == View.VISIBLE) {
                    clearUniversalList()
                }
            }
        })

        // Init the main ViewPager

        binding.viewPager.offscreenPageLimit = 5
        binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // The page count is read from the tab strip, so the tabs must be added before this line.
        // With five pages, the offscreen limit of 5 set above keeps every page alive.
        binding.viewPager.adapter = SectionPagerAdapter(supportFragmentManager, lifecycle, binding.tabLayout.tabCount)
        // A swipe selects the matching tab, and that selection sets currentItem to the page
        // already shown, so the two listeners do not loop.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.tabLayout.getTabAt(position)?.select()
            }
        })

        // Init the universal recyclerview - click for station

        binding.rvUniverzalna.setHasFixedSize(true)
        binding.rvUniverzalna.layoutManager = LinearLayoutManager(applicationContext)
        binding.rvUniverzalna.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        // The id string is handed back in onStationSelected, where it selects which list to
        // refresh after a pick.
        binding.rvUniverzalna.adapter = StationAdapter("rvUniverzalna", universalStations, this, AppState.filesDir)

        // Init the search stations recyclerview - click for station

        binding.rvPretraga.setHasFixedSize(true)
        binding.rvPretraga.layoutManager = LinearLayoutManager(applicationContext)
        binding.rvPretraga.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        binding.rvPretraga.adapter = StationAdapter("rvPretraga", searchStations, this, AppState.filesDir)

        // Set the favorites icon - based on the current selected station

        if (CurrentStation.stationId > 0) {
            if (CurrentStation.favorite) {
                binding.imgFavoritPlayer.setImageResource(R.drawable.player_favorites_yes_icon)
                binding.imgFavoritPlayer.contentDescription = Providers.getTranslateDatabase().translate("dugme_izbaci_stanicu_iz_favorita")
            }
            else {
                binding.imgFavoritPlayer.setImageResource(R.drawable.player_favorites_no_icon)
                binding.imgFavoritPlayer.contentDescription = Providers.getTranslateDatabase().translate("dugme_dodaj_stanicu_u_favorite")
            }
        }

        // Volume

        try {
            // The seek range runs from 0 to the music stream's maximum, so one seek step is one
            // system volume step. Any failure here is swallowed and leaves the bar without a
            // listener.
            val audioManager: AudioManager = getSystemService(AUDIO_SERVICE) as AudioManager
            binding.seekVolume.max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            binding.seekVolume.setOnSeekBarChangeListener(VolumeSeekListener(audioManager, this))
        }
        catch (e: Exception) { }

        binding.imgSoundOnOff.setOnClickListener(MuteToggleListener(this))

        try {
            val audioManager: AudioManager = getSystemService(AUDIO_SERVICE) as AudioManager
            // The mute icon starts from the current music volume: 0 or less shows the sound-off
            // image.
            if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) <= 0) {
                binding.imgSoundOnOff.setImageResource(R.drawable.player_sound_no)
            } else {
                binding.imgSoundOnOff.setImageResource(R.drawable.player_sound_yes)
            }
        }
        catch (e: Exception) {
            Timber.e(e)
        }

        // OBSERVER (LiveData) - server status

        val instance3 = PlayerViewModel.instance ?: PlayerViewModel().also { PlayerViewModel.instance = it }
        PlayerViewModel.instance = instance3
        // Callbacks receives each volumeLevel value while this activity is started.
        instance3.volumeLevel.observe(this, Callbacks(this))

        // Ads

        adBanner.requestConsentUpdate(this)

        // OBSERVER (LiveData) - ready state

        val instance4 = PlayerViewModel.instance ?: PlayerViewModel().also { PlayerViewModel.instance = it }
        PlayerViewModel.instance = instance4
        instance4.bannerLoaded.observe(this, BannerObserver(this, 0))

        // Update dialog

        showUpdateDialogIfNeeded()

        // Notification permission

        registerPermissionLauncher()

        // Review

        inAppReview.proveriInAppReview(this)
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        val sdkVersion = Build.VERSION.SDK_INT
        // Below API 26 (O) the override configuration is dropped, because super is never called.
        // From API 26 on, it is applied normally.
        if (sdkVersion < Build.VERSION_CODES.O) return

        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is handled in priority order. An open universal panel closes first, then an open
        // search panel, then, while the pause button shows, an exit dialog. Returning true
        // consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.layUniverzalna.visibility == View.VISIBLE) {
                clearUniversalList()
                return true
            } else if (binding.layPretraga.visibility == View.VISIBLE) {
                binding.layPretraga.visibility = View.INVISIBLE
                binding.viewPager.visibility = View.VISIBLE
                return true
            } else if (binding.imgPauza.visibility == View.VISIBLE) {
                // While the pause button is visible, back opens a three-choice dialog instead of
                // leaving the screen. The choices go to FinishActivityDismissListener,
                // ExitOnClickListener and NoOpDialogListener.
                val builder = AlertDialog.Builder(this)

                builder.setTitle(Providers.getTranslateDatabase().translate("izlaz"))
                builder.setMessage(Providers.getTranslateDatabase().translate("zelite_da_radio_stanica_ostane_da_radi_u_pozadini"))
                builder.setPositiveButton(Providers.getTranslateDatabase().translate("da"), FinishActivityDismissListener(this))
                builder.setNegativeButton(Providers.getTranslateDatabase().translate("ne"), ExitOnClickListener(this))
                builder.setNeutralButton(Providers.getTranslateDatabase().translate("odustani"), NoOpDialogListener.INSTANCE)

                // Not cancelable, so neither back nor a tap outside can dismiss it; one of the
                // three buttons has to be chosen.
                builder.setCancelable(false)
                builder.show()

                return true
            } else if (binding.imgPlay.visibility == View.VISIBLE) {
                // With the play button showing, the service is stopped and the key still falls
                // through to the default handling below.
                ServisPlayer.stop(this)
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()

        // Set true on every pause, whatever caused it.
        AppState.startupNeeded = true

        // Unregistering volume change receiver

        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered. The catch logs it and the pause continues.
            unregisterReceiver(volumeReceiver)
        }
        catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun onResume() {
        super.onResume()

        // Set volume

        try {
            val audioManager: AudioManager = getSystemService(AUDIO_SERVICE) as AudioManager
            // Setting progress from code calls VolumeSeekListener with fromUser false. That only
            // refreshes the mute icon and its tag and does not write the volume back.
            binding.seekVolume.progress = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        }
        catch (e: Exception) {
            Timber.e(e)
        }

        // Registering volume change receiver

        registerReceiver(volumeReceiver, IntentFilter("android.media.VOLUME_CHANGED_ACTION"))
    }

    // Update dialog, shown at most once a day when a newer version is known

    fun showUpdateDialogIfNeeded() {
        // Proceeds only when the stored time is more than 86,400,000 ms (24 × 60 × 60 × 1000) in
        // the past. updateDialogTime is written only when the dialog is shown, so the check passes
        // on every call until one appears. It is called from onCreate and after every station
        // pick.
        if (Providers.getSettings().updateDialogTime < System.currentTimeMillis() - 24 * 60 * 60 * 1000L) { // 24 hours
            val latestVersion = Providers.getSettings().latestVersion

            // The version name is reduced to its digits and compared as a number with
            // latestVersion. For example "1.2.3" or "1,2,3" becomes 123. Any other character in
            // the name makes toLong throw. AppState.updateDialogShown is set before the dialog is shown, so
            // the dialog appears at most once while that flag stays true.
            if (latestVersion > AppState().getAppVersionName(this).replace(",", ".").replace(".", "").toLong() && !AppState.updateDialogShown) {
                AppState.updateDialogShown = true

                // Stores the show time in settings, which closes the 24-hour gate above for the
                // next day.
                Providers.getSettings().updateDialogTime = System.currentTimeMillis()

                val builder = AlertDialog.Builder(this)

                builder.setTitle(Providers.getTranslateDatabase().translate("info"))
                builder.setMessage(Providers.getTranslateDatabase().translate("poboljsana_verzija_aplikacije"))
                builder.setPositiveButton(Providers.getTranslateDatabase().translate("da"), UpdateAppListener(this))
                builder.setNegativeButton(Providers.getTranslateDatabase().translate("ne"), NoOpDialogListener.INSTANCE)

                // Not cancelable, so only one of the two buttons closes it.
                builder.setCancelable(false)
                builder.show()
            }
        }
    }

    // Current service checker

    fun isServiceRunning(serviceClass: Class<*>): Boolean {
        // Scans the running services reported by ActivityManager and matches them by fully
        // qualified class name. It keeps looping after a match, and an empty list gives false.
        val manager: ActivityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        var serviceRunning = false

        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            val className = serviceClass.name

            if (className == service.service.className) {
                serviceRunning = true
            }
        }

        return serviceRunning
    }

    fun ucitajPretragu(recPretrage: String) {
        // Every call starts its own coroutine on the IO dispatcher and cancels the one before. The
        // query runs there; the list is refilled and the adapter notified on the main thread, so
        // calls never mix their rows.
        searchJob?.cancel()
        searchJob = CoroutineScope(Dispatchers.IO).launch {
            // Stations container

            val tmpStations: MutableMap<Int, Station> = mutableMapOf()

            // Database reader

            val dbReader = Providers.getDatabase().readableDatabase

            // Each listed letter, and the pairs DJ, Dj and dj, becomes the LIKE single-character
            // wildcard, so that position matches any one character. The replacements run in order
            // on the changing result: "Casa" becomes "_asa" after "C", then "_a_a" after "s", and
            // is searched as "%_a_a%". SQLite LIKE ignores ASCII case for the letters left in.
            val recPretrageDb = recPretrage
                .replace("S", "_")
                .replace("DJ", "_")
                .replace("Dj", "_")
                .replace("C", "_")
                .replace("Z", "_")
                .replace("s", "_")
                .replace("dj", "_")
                .replace("c", "_")
                .replace("z", "_")

            // The comma between tstations and tgenres is a cross join. The WHERE test on
            // tconnect.idstation keeps only genres linked to the station, so each station appears
            // once per linked genre, and a station with no linked genre never appears. LIMIT
            // counts those rows, so 50 rows can hold fewer than 50 stations.
            val cursor = dbReader.rawQuery(
                "SELECT " +
                        "tstations.stationid AS dbIdStanice, " +
                        "tstations.webpath, " +
                        "tstations.streampath, " +
                        "tstations.name AS dbImeStanice, " +
                        "tstations.stateid, " +
                        "tstations.songn, " +
                        "tstates.name AS dbImeZemlje, " +
                        "tstations.streamtype, " +
                        "tstations.recommend, " +
                        "tfavorite.stationid AS dbFavorit, " +
                        "tgenres.name AS dbImeZanra " +
                        "FROM " +
                        "tstations, " +
                        "tgenres " +
                        "INNER JOIN tstates ON tstates.id=tstations.stateid " +
                        "LEFT OUTER JOIN tfavorite ON tfavorite.stationid=dbIdStanice " +
                        "LEFT OUTER JOIN tconnect ON tgenres.id=tconnect.idgenre " +
                        "WHERE " +
                        "dbImeStanice LIKE ? " + // recPretrage
                        "AND " +
                        "tconnect.idstation = dbIdStanice " +
                        "ORDER BY tstations.topstation DESC " +
                        "LIMIT 0,50",
                arrayOf("%${recPretrageDb}%"),
                null
            )

            if (cursor!!.moveToFirst()) {
                do {
                    // Creating the object

                    val station = Station()

                    station.id = cursor.getIntValueFromCursor("dbIdStanice") ?: 0
                    station.name = cursor.getStringValueFromCursor("dbImeStanice") ?: ""
                    station.genres = cursor.getStringValueFromCursor("dbImeZanra") ?: ""
                    station.country = cursor.getStringValueFromCursor("dbImeZemlje") ?: ""
                    station.streamUrl = cursor.getStringValueFromCursor("streampath") ?: ""
                    station.webPath = cursor.getStringValueFromCursor("webpath") ?: ""
                    station.stateId = cursor.getIntValueFromCursor("stateid") ?: 0
                    station.songName = cursor.getStringValueFromCursor("songn") ?: ""
                    station.streamType = cursor.getIntValueFromCursor("streamtype") ?: 0
                    station.recommended = cursor.getIntValueFromCursor("recommend") ?: 0
                    // dbFavorit is NULL when the left join finds no favorite row, which maps to 0
                    // and so false; any positive station id marks a favorite.
                    station.favorite = (cursor.getIntValueFromCursor("dbFavorit") ?: 0) > 0

                    // A station in several genres comes in several rows: join the genre names

                    if (tmpStations.containsKey(station.id)) {
                        // Example: rows (5, "Rock") and (5, "Pop") leave one station 5 with genres
                        // "Rock, Pop". All other fields of the later row are dropped.
                        tmpStations[station.id]!!.genres = tmpStations[station.id]!!.genres + ", " + station.genres
                    } else {
                        tmpStations[station.id] = station
                    }
                } while (cursor.moveToNext())
            }

            cursor.close()

            // searchStations is only changed here, on the main thread. withContext checks
            // cancellation on entry, so a job cancelled by a newer query stops here even though
            // its query above already ran.
            withContext(Dispatchers.Main) {
                // Clear the container

                searchStations.clear()

                for ((_, station) in tmpStations) {
                    searchStations.add(station)
                }

                // Update the search stations recyclerview

                binding.rvPretraga.adapter?.notifyDataSetChanged()

                // Scroll at top

                binding.rvPretraga.scrollToPosition(0)
            }
        }
    }

    private fun setupSearch() {
        binding.srcPretraga.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Fires on every keystroke, so each change cancels and replaces the previous search.
            override fun onQueryTextChange(newText: String): Boolean {
                // Empty text clears the results

                if (newText.isEmpty()) {
                    // Cancelling first stops a search still in flight from refilling the list
                    // after it was cleared.
                    searchJob?.cancel()
                    searchStations.clear()

                    binding.rvPretraga.adapter?.notifyDataSetChanged()
                } else {
                    ucitajPretragu(newText)
                }

                // Done

                return true
            }

            // Submit runs the search again for the final text, then hides the keyboard and logs a
            // "search" analytics event with the term. Text changes alone log nothing.
            override fun onQueryTextSubmit(query: String): Boolean {
                // Empty text clears the results

                if (query.isEmpty()) {
                    searchJob?.cancel()
                    searchStations.clear()

                    binding.rvPretraga.adapter?.notifyDataSetChanged()
                } else {
                    ucitajPretragu(query)

                    // Hide keyboard

                    binding.srcPretraga.hideKeyboard()

                    // Log the search event

                    val bundle = Bundle()

                    bundle.putString("search_term", query)

                    Providers.getAnalytics().logEvent("search", bundle)
                }

                // Done

                return true
            }
        })
    }

    // Hides the universal [temporary] list and clears it

    fun clearUniversalList() {
        // The back key and tab taps both use this method to return to the tab pages, so it
        // restores the pager before emptying the panel.
        binding.viewPager.visibility = View.VISIBLE
        binding.layUniverzalna.visibility = View.INVISIBLE

        // Scroll at top

        val itemCount = binding.rvUniverzalna.adapter?.itemCount
        // Scrolling is skipped when the adapter is missing or has no rows.
        if (itemCount != null && itemCount > 0) {
            binding.rvUniverzalna.scrollToPosition(0)
        }

        // Clear the recyclerview

        universalStations.clear()
        binding.rvUniverzalna.adapter?.notifyDataSetChanged()
    }

    // Registers permissions launchers

    fun registerPermissionLauncher() {
        // Registering launcher with the result(s)

        requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), NotificationPermissionCallback(this))

        // The permission is requested only on API 33 (TIRAMISU) and above, and only when it is not
        // already granted. The answer goes to NotificationPermissionCallback.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Launch the launcher

            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    /**
     * Static nested listener that holds the activity explicitly to reach its binding. It moves the
     * system music volume only for user drags, and keeps the mute icon and its tag in step with
     * every progress change.
     */
    class VolumeSeekListener(private val audioManager: AudioManager, private val activity: GlavniActivity) : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // Volume change according to the selected seek value (in case that it comes from the user)

            if (fromUser) {
                // Flag 0 changes the volume without showing the system volume panel or playing a
                // sound.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0)
            }

            // Set the volume icon

            if (progress <= 0) {
                activity.binding.imgSoundOnOff.setImageResource(R.drawable.player_sound_no)
                // The tag records the icon state: "0" for the sound-off image and "1" for the
                // sound-on image.
                activity.binding.imgSoundOnOff.tag = "0"
            } else {
                activity.binding.imgSoundOnOff.setImageResource(R.drawable.player_sound_yes)
                activity.binding.imgSoundOnOff.tag = "1"
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
        }
    }

    // Station selected from a list

    override fun onStationSelected(station: Station, viewId: String) {
        // viewId is one of the two strings given to the adapters in onCreate; any other value
        // refreshes neither list.
        kreirajSingltonStanicu(station)

        if (viewId == "rvUniverzalna") {
            binding.rvUniverzalna.adapter?.notifyDataSetChanged()
        } else if (viewId == "rvPretraga") {
            binding.rvPretraga.adapter?.notifyDataSetChanged()
        }
    }

    // Sets the current station, starts playing it and stores it as recent

    fun kreirajSingltonStanicu(station: Station) {
        // CurrentStation is filled first because the LiveData update, the favorite icon, the
        // service call and the analytics call below all read from it.
        CurrentStation.stationId = station.id
        CurrentStation.stationName = station.name
        CurrentStation.streamUrl = station.streamUrl
        CurrentStation.webPath = station.webPath
        CurrentStation.country = station.country
        CurrentStation.favorite = station.favorite

        val instance = PlayerViewModel.instance ?: PlayerViewModel().also { PlayerViewModel.instance = it }
        PlayerViewModel.instance = instance
        // setValue notifies the active stationName observer (MultiCallback) before returning. It
        // must run on the main thread, where list clicks arrive.
        instance.stationName.value = CurrentStation.stationName

        binding.imgStanicaInfoTopMenu.visibility = View.GONE

        if (CurrentStation.favorite) {
            binding.imgFavoritPlayer.setImageResource(R.drawable.player_favorites_yes_icon)
            binding.imgFavoritPlayer.contentDescription = Providers.getTranslateDatabase().translate("dugme_izbaci_stanicu_iz_favorita")
        } else {
            binding.imgFavoritPlayer.setImageResource(R.drawable.player_favorites_no_icon)
            binding.imgFavoritPlayer.contentDescription = Providers.getTranslateDatabase().translate("dugme_dodaj_stanicu_u_favorite")
        }

        // Send broadcast to the service if it runs, otherwise (re)start it

        if (isServiceRunning(ServisPlayer::class.java)) {
            // A running service receives the new station as a broadcast with action
            // "<package>.changeStation" and name, stream and "play" extras. Otherwise the service
            // is stopped and then started with the station's name and stream URL.
            val intent = Intent()

            intent.action = "${packageName}.changeStation"
            intent.putExtra("nameRadioStation", CurrentStation.stationName)
            intent.putExtra("streamRadioStation", CurrentStation.streamUrl)
            intent.putExtra("playRadioStation", "play")

            sendBroadcast(intent)
        }
        else {
            ServisPlayer.stop(this)
            ServisPlayer.start(this, CurrentStation.stationName, CurrentStation.streamUrl)
        }

        // Log the selected station

        analytics.logStation(CurrentStation.stationId.toString(), CurrentStation.stationName, CurrentStation.country)

        // Recent stations table update, executed in a separate coroutine

        CoroutineScope(Dispatchers.IO).launch {
            // Runs in a fresh IO scope that is not bound to the activity, so destroying the
            // activity does not cancel the table rewrite.
            val writableDatabase = Providers.getDatabase().writableDatabase

            try {
                // The whole rewrite, the deletes and the read included, is one transaction: a
                // selection made meanwhile waits for it, and a failure leaves the table as it was.
                writableDatabase.beginTransaction()

                // Remove the station from the recent table

                Providers.getDatabase().writableDatabase.execSQL("DELETE FROM trecent WHERE stationid=?", arrayOf(station.id.toString()))

                // Data container

                val listaStanice = mutableListOf<HistoryEntry>()

                // Add current (selected) station first

                listaStanice.add(HistoryEntry(station.id))

                // Database reader

                val dbReader = Providers.getDatabase().readableDatabase

                // Reads the remaining rows by id, which is their recent order. The selected
                // station was deleted above, so it appears once, at the head of the list.
                val cursor = dbReader.rawQuery("SELECT * FROM trecent ORDER BY id", null)

                if (cursor!!.moveToFirst()) {
                    do {
                        // Create the data object for the recent database table

                        val historyEntry = HistoryEntry()

                        historyEntry.id = cursor.getIntValueFromCursor("id") ?: 0
                        historyEntry.stationId = cursor.getIntValueFromCursor("stationid") ?: 0

                        // Add the object into the list

                        listaStanice.add(historyEntry)
                    } while (cursor.moveToNext())
                }

                cursor.close()

                // Clear the table (all records)

                Providers.getDatabase().writableDatabase.execSQL("DELETE FROM trecent")

                // Update the table

                // Items loop

                for (i in listaStanice.indices) {
                    // Only indices 0 to 30 are written, so the table keeps at most 31 stations.
                    // Example: selecting 9 with old rows 4, 9, 2 leaves 4 and 2 after the delete,
                    // and the table is rewritten as ids 1, 2, 3 for stations 9, 4, 2.
                    if (i <= 30) {
                        // Get one entry from the list

                        val item = listaStanice[i]

                        // Insert instance

                        val values = ContentValues()

                        // Ids are renumbered from 1 on every rewrite, so the next ORDER BY id read
                        // returns the newest station first.
                        values.put("id", i + 1)
                        values.put("stationid", item.stationId)
                        writableDatabase.insert("trecent", null, values)
                    }
                }

                // If any step above throws, this call is skipped and endTransaction rolls the
                // table back.
                writableDatabase.setTransactionSuccessful()
            } catch (e: Exception) {
                Timber.e(e)
            } finally {
                // Runs on every path and commits only when the transaction was marked successful.
                writableDatabase.endTransaction()
            }

            // The main-thread block runs after the transaction has ended, whether it committed or
            // not.
            withContext(Dispatchers.Main) {
                // The lists reload (recent from the rewritten table), then maybe an interstitial.
                suspendCoroutineUninterceptedOrReturn<Any?> { InterstitialAdCoroutine(this@GlavniActivity, null).invoke(this, it) }
                // Runs only after the ad step above returns or resumes this coroutine.
                showUpdateDialogIfNeeded()
            }
        }
    }

    // Hide keyboard

    internal fun View.hideKeyboard() {
        // Uses this view's window token; flag 0 hides the keyboard however it was opened.
        val imm: InputMethodManager = context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(this.windowToken, 0)
    }
}

// Column value or null when the column holds NULL

private fun Cursor.getIntValueFromCursor(column: String): Int? {
    // getColumnIndex gives -1 for a name that is not in the result, so the column must be selected
    // or aliased in the query. Callers turn the null for a SQL NULL into 0 or a default with ?:.
    val index = getColumnIndex(column)
    return if (isNull(index)) null else getInt(index)
}

/**
 * Text counterpart of the helper above: a SQL NULL yields null rather than text, and callers
 * supply the default.
 */
private fun Cursor.getStringValueFromCursor(column: String): String? {
    val index = getColumnIndex(column)
    return if (isNull(index)) null else getString(index)
}
