/*
 * Publishes the music stream's new volume level to the shared PlayerViewModel. It acts only when a
 * volume-change broadcast carries EXTRA_VOLUME_STREAM_VALUE for STREAM_MUSIC. If no shared view
 * model exists yet, it creates one, then posts the level so observers receive it on the main
 * thread.
 */
package app.data;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.media.AudioManager;

import kotlin.jvm.internal.Intrinsics;

public final class VolumeReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        PlayerViewModel viewModel;
        Integer level = null;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Reacts only to the music stream; volume changes on other streams
        // are ignored.
        if (intent.hasExtra("android.media.EXTRA_VOLUME_STREAM_VALUE") && intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", 0) == AudioManager.STREAM_MUSIC) {
            BaseBundle extras = intent.getExtras();
            // With no extras bundle, level stays null and nothing is published.
            if (extras != null) {
                level = Integer.valueOf(extras.getInt("android.media.EXTRA_VOLUME_STREAM_VALUE"));
            }
            if (level != null) {
                int volume = level.intValue();
                // This creates the shared instance in the same way Companion.getInstance does, so
                // a volume change that arrives before any screen exists still has a view model to
                // post to.
                if (PlayerViewModel.instance == null) {
                    PlayerViewModel.instance = new PlayerViewModel();
                }
                viewModel = PlayerViewModel.instance;
                // postValue lets this run off the main thread, and a burst of volume changes may
                // reach observers only as the last level.
                viewModel.volumeLevel.postValue(Integer.valueOf(volume));
            }
        }
    }
}
