/*
 * Toggles mute on the music stream. The sound icon's tag records the state, where "1" means sound
 * is on. Muting saves the current volume in AppState and sets the volume to 0. Unmuting restores
 * the saved volume.
 */
package app.ads

import android.media.AudioManager
import android.view.View
import android.content.Context
import app.data.AppState
import com.solvaro.GlavniActivity
import timber.log.Timber

class MuteToggleListener(val activity: GlavniActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        try {
            // Any tag other than "1", including a missing tag, takes the unmute branch.
            if (activity.binding.imgSoundOnOff.tag == "1") {
                val audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                // The music stream's volume is kept in AppState.volumeBeforeMute.
                AppState.volumeBeforeMute = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                // Flag 0 changes the volume without showing any system volume UI.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
                // The tag flips only after the volume call returns, so a thrown exception leaves
                // the state unchanged.
                activity.binding.imgSoundOnOff.tag = "0"
            } else {
                val audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, AppState.volumeBeforeMute, 0)
                activity.binding.imgSoundOnOff.tag = "1"
            }
        } catch (throwable: Exception) {
            Timber.e(throwable)
        }
    }
}
