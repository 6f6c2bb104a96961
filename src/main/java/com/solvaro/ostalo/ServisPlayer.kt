/*
 * Control enters through start and stop, onStartCommand and the changeStation receiver, and each
 * leads to play or pause. The first play builds the ExoPlayer and its equalizer, and later plays
 * reload the stream only when the URL changes or the player is idle. Player events come back
 * through PlayerListener into the shared PlayerViewModel (playing flag, title, bitrate, failure
 * count) and into the notification, which is posted again through startForeground after each
 * change. Errors are retried on the main-thread handler until AppState.playbackFailures reaches
 * MAX_FAILURES, and onDestroy releases the equalizer, the player and the receivers.
 */
package com.solvaro.ostalo

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.media.AudioManager
import android.media.audiofx.Equalizer
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import app.data.AppState
import app.data.ClientFactory
import app.data.NoisyReceiver
import app.data.PlayerViewModel
import app.data.Providers
import app.data.SleepTimerReceiver
import app.lifecycle.StartStopObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.metadata.icy.IcyHeaders
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import net.radioexpert.radio.portugal.R
import timber.log.Timber

/**
 * The player service: plays the current station's stream in the foreground with a media
 * notification, takes "play"/"stop" from the "<package>.changeStation" broadcast, reports the
 * player's state through PlayerViewModel, owns the Equalizer in AppState.equalizer and listens for
 * headphones unplugged (NoisyReceiver) and the sleep-timer deadline (SleepTimerReceiver, checked on
 * every minute tick).
 */
class ServisPlayer : Service() {

    /**
     * Null until the first play builds it through createPlayer, and null again after onDestroy
     * releases it.
     */
    var player: ExoPlayer? = null
    var stationName: String = ""
    /**
     * play compares a new URL with this one to decide whether to reload, and the changeStation
     * receiver falls back to both fields when its extras are missing.
     */
    var streamUrl: String = ""
    /**
     * Null after a station switch; the notification then shows the translated fallback text
     * instead.
     */
    var songTitle: String? = null

    /** Whether the app's screens are in the foreground (kept by StartStopObserver). */
    @JvmField
    var inForeground = false

    /**
     * Main-looper handler, so the retry runs on the thread of the service's callbacks, where the
     * player was built and must be used.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val changeStationReceiver = ChangeStationReceiver()
    private val noisyReceiver = NoisyReceiver()
    private val sleepTimerReceiver = SleepTimerReceiver()
    private val startStopObserver = StartStopObserver(this)
    /**
     * onPlayerError posts this, and play, pause and onDestroy remove any pending one so that it
     * cannot restart a paused or replaced stream.
     */
    private val retry = Runnable { player?.let { it.prepare(); it.playWhenReady = true } }

    companion object {
        const val CHANNEL_ID = "radio_player"
        /**
         * Every startForeground call reuses this ID, so each update replaces the one notification.
         */
        const val NOTIFICATION_ID = 7
        /** Failed attempts in a row before the player gives up (the "check internet" dialog shows then). */
        const val MAX_FAILURES = 3
        /**
         * Wait between an error and the next attempt.
         */
        const val RETRY_DELAY_MS = 2000L

        /** Starts (or restarts) the service on a station. */
        @JvmStatic
        fun start(context: Context, name: String?, url: String?) {
            val intent = Intent(context, ServisPlayer::class.java)
            intent.putExtra("nameRadioStation", name)
            intent.putExtra("streamRadioStation", url)
            // Also works while the service runs: onStartCommand runs again with the new extras.
            ContextCompat.startForegroundService(context, intent)
        }

        /** Stops playback and the service. */
        @JvmStatic
        fun stop(context: Context) {
            // Leads to onDestroy, which releases the player and reports playing as false.
            context.stopService(Intent(context, ServisPlayer::class.java))
        }

        /**
         * Creates the shared instance on first use, so every caller after that gets the same one.
         */
        fun viewModel(): PlayerViewModel =
            PlayerViewModel.instance ?: PlayerViewModel().also { PlayerViewModel.instance = it }
    }

    /**
     * Started only, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // Not exported, so only broadcasts sent from this app reach the play/stop receiver.
        ContextCompat.registerReceiver(this, changeStationReceiver, IntentFilter("$packageName.changeStation"), ContextCompat.RECEIVER_NOT_EXPORTED)
        ContextCompat.registerReceiver(this, noisyReceiver, IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY), ContextCompat.RECEIVER_EXPORTED)
        ContextCompat.registerReceiver(this, sleepTimerReceiver, IntentFilter(Intent.ACTION_TIME_TICK), ContextCompat.RECEIVER_EXPORTED)
        // Removed again in onDestroy, so the observer does not outlive the service.
        ProcessLifecycleOwner.get().lifecycle.addObserver(startStopObserver)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A missing name keeps the previous station name.
        intent?.getStringExtra("nameRadioStation")?.let { stationName = it }
        // A service started with startForegroundService must show its notification at once.
        startInForeground()
        val url = intent?.getStringExtra("streamRadioStation")
        // Without a URL the call only refreshes the foreground notification.
        if (url != null) {
            play(stationName, url)
        }
        // The system does not recreate the service with a null intent after killing it.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        handler.removeCallbacks(retry)
        ProcessLifecycleOwner.get().lifecycle.removeObserver(startStopObserver)
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; each receiver is tried on its own so that one failure does not skip the
        // rest.
        for (receiver in listOf(changeStationReceiver, noisyReceiver, sleepTimerReceiver)) {
            try {
                unregisterReceiver(receiver)
            } catch (e: IllegalArgumentException) {
                Timber.w(e)
            }
        }
        // The equalizer is released before the player whose audio session it is attached to.
        AppState.equalizer?.release()
        AppState.equalizer = null
        player?.release()
        player = null
        // Screens see playback as stopped once the service is gone.
        viewModel().playing.value = false
        super.onDestroy()
    }

    /** Plays a station, switching from the current one if needed. */
    fun play(name: String, url: String) {
        // Cancels a pending retry so that it cannot prepare the player again on top of this
        // request.
        handler.removeCallbacks(retry)
        val exo = player ?: createPlayer()
        // Example: play with the same URL after pause sees STATE_IDLE, because pause called stop,
        // so the stream is prepared again; with the same URL while playing, switching is false and
        // only playWhenReady is set.
        val switching = url != streamUrl || exo.playbackState == Player.STATE_IDLE
        stationName = name
        streamUrl = url
        if (viewModel().stationName.value != name) viewModel().stationName.value = name
        if (switching) {
            // A new stream starts with a zero failure count and an empty title and bitrate until
            // its own metadata arrives.
            songTitle = null
            AppState.playbackFailures = 0
            viewModel().title.value = null
            viewModel().bitrate.value = 0
            exo.setMediaItem(MediaItem.fromUri(url))
            exo.prepare()
        }
        exo.playWhenReady = true
        // Reports at once; PlayerListener.onEvents reports again as the player's state moves on.
        reportPlaying()
        updateNotification()
    }

    /** Pauses the stream; the service stays so that "play" resumes it. */
    fun pause() {
        handler.removeCallbacks(retry)
        player?.let {
            it.playWhenReady = false
            // A live stream is not kept buffering while paused.
            it.stop()
        }
        reportPlaying()
        updateNotification()
    }

    private fun createPlayer(): ExoPlayer {
        // Every stream this player loads goes through the data source factory built from
        // ClientFactory(this).
        val exo = ExoPlayer.Builder(this)
            .setMediaSourceFactory(DefaultMediaSourceFactory(ClientFactory(this)))
            .build()
        exo.addListener(PlayerListener())
        player = exo
        // The equalizer attaches to the player's audio session, which exists only once the player
        // is built.
        createEqualizer(exo.audioSessionId)
        return exo
    }

    /** The equalizer on the player's audio session, with the saved switch and band levels. */
    private fun createEqualizer(sessionId: Int) {
        try {
            // Priority 0, on the player's audio session.
            val equalizer = Equalizer(0, sessionId)
            val settings = Providers.getSettings()
            val bands = settings.getEqualizerBands()
            // Example: with a lowest level of -1500, a saved "1500" gives level 0 and a saved
            // "3000" gives 1500; bands without a saved entry keep their current level.
            val lowest = equalizer.bandLevelRange[0]
            for (band in 0 until equalizer.numberOfBands) {
                // Saved values are offsets from the lowest level (as EqualizerActivity stores them).
                if (bands.has(band.toString())) {
                    equalizer.setBandLevel(band.toShort(), (lowest + bands.getString(band.toString()).toInt()).toShort())
                }
            }
            // Enabled only after all saved levels are applied.
            equalizer.enabled = settings.isEqualizerEnabled()
            AppState.equalizer = equalizer
        } catch (e: Exception) {
            // No equalizer on this device: EqualizerActivity shows its warning.
            Timber.w(e)
            AppState.equalizer = null
        }
    }

    private fun isActive(): Boolean {
        val exo = player ?: return false
        // Ready or buffering with playWhenReady counts as active; idle, ended or paused does not.
        return exo.playWhenReady && exo.playbackState != Player.STATE_IDLE && exo.playbackState != Player.STATE_ENDED
    }

    private fun reportPlaying() {
        val active = isActive()
        // reportPlaying runs on every event batch, so the check keeps identical values from being
        // written again and again.
        if (viewModel().playing.value != active) {
            viewModel().playing.value = active
        }
    }

    private inner class PlayerListener : Player.Listener {
        override fun onEvents(player: Player, events: Player.Events) {
            // Every batch of player events refreshes the playing flag.
            reportPlaying()
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            if (playbackState == Player.STATE_READY) {
                // Reaching READY clears the count, so only failures in a row count toward
                // MAX_FAILURES.
                AppState.playbackFailures = 0
            }
        }

        override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
            val title = mediaMetadata.title?.toString()
            // Null titles and repeats are skipped, so the notification is rebuilt only when the
            // title really changes.
            if (title != null && title != songTitle) {
                songTitle = title
                viewModel().title.value = title
                updateNotification()
            }
        }

        override fun onTracksChanged(tracks: Tracks) {
            // Takes the first track with a positive bitrate; an IcyHeaders entry with a positive
            // bitrate replaces the format's own. If no track has one, the previous value stays,
            // which is 0 after a switch.
            for (group in tracks.groups) {
                for (i in 0 until group.length) {
                    val format = group.getTrackFormat(i)
                    var bitrate = format.bitrate
                    val metadata = format.metadata
                    if (metadata != null) {
                        for (j in 0 until metadata.length()) {
                            val entry = metadata.get(j)
                            if (entry is IcyHeaders && entry.bitrate > 0) bitrate = entry.bitrate
                        }
                    }
                    if (bitrate > 0) {
                        viewModel().bitrate.value = bitrate
                        return
                    }
                }
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            Timber.w(error, "playback failed: %s", streamUrl)
            // Example with MAX_FAILURES 3: the first error gives 1 and a retry after
            // RETRY_DELAY_MS, the second gives 2 and another retry, and the third gives 3 and
            // stops.
            val failures = ++AppState.playbackFailures
            viewModel().playbackFailures.value = failures // the screen's dialog resets the count
            if (failures < MAX_FAILURES) {
                handler.postDelayed(retry, RETRY_DELAY_MS)
            } else {
                // Playback stops, and the count stays at MAX_FAILURES until something resets it.
                player?.playWhenReady = false
                reportPlaying()
            }
        }
    }

    /** "<package>.changeStation": "play" plays the given station, "stop" pauses. */
    inner class ChangeStationReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Any other value, or a missing extra, does nothing.
            when (intent.getStringExtra("playRadioStation")) {
                "play" -> play(intent.getStringExtra("nameRadioStation") ?: stationName,
                    intent.getStringExtra("streamRadioStation") ?: streamUrl)
                "stop" -> pause()
            }
        }
    }

    private fun buildNotification(): Notification {
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Created once, only on Android 8 and later, where channels exist; low importance keeps
        // the updates silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, applicationInfo.loadLabel(packageManager), NotificationManager.IMPORTANCE_LOW))
        }
        // Tapping the notification brings the main screen back.
        val open = PendingIntent.getActivity(this, 0, Intent().setClassName(this, "com.solvaro.GlavniActivity")
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        // Ongoing only while isActive is true, and setOnlyAlertOnce keeps each new post from
        // alerting again.
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.notification_icon)
            .setContentTitle(stationName)
            .setContentText(songTitle ?: Providers.getTranslateDatabase().translate("slusate_radio_uzivo"))
            .setContentIntent(open)
            .setOngoing(isActive())
            .setOnlyAlertOnce(true)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setCategory(NotificationCompat.CATEGORY_TRANSPORT)
            .build()
    }

    private fun startInForeground() {
        // The media-playback service type is passed on Android 10 and later; earlier versions get
        // 0.
        ServiceCompat.startForeground(this, NOTIFICATION_ID, buildNotification(),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK else 0)
    }

    /** The foreground notification with the current station and title. */
    private fun updateNotification() {
        // Posting through startForeground again with the same ID replaces the shown notification's
        // contents.
        startInForeground()
    }
}
