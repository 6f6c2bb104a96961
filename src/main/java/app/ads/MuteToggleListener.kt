package app.ads

import android.media.AudioManager
import android.view.View
import app.data.AppState
import com.solvaro.GlavniActivity
import timber.log.Timber

class MuteToggleListener(val activity: GlavniActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        try {
            // Tag "1" marks the unmuted state; muting saves the current volume so the other branch
            // can restore it.
            if (activity.binding.imgSoundOnOff.tag == "1") {
                val audioManager = activity.getSystemService("audio") as AudioManager
                // Stream 3 is STREAM_MUSIC; its volume is kept in AppState.volumeBeforeMute.
                AppState.volumeBeforeMute = audioManager.getStreamVolume(3)
                // Flags 0 change the volume without showing system volume UI.
                audioManager.setStreamVolume(3, 0, 0)
                activity.binding.imgSoundOnOff.tag = "0"
            } else {
                val audioManager = activity.getSystemService("audio") as AudioManager
                audioManager.setStreamVolume(3, AppState.volumeBeforeMute, 0)
                activity.binding.imgSoundOnOff.tag = "1"
            }
        } catch (throwable: Exception) {
            Timber.e(throwable)
        }
    }
}
