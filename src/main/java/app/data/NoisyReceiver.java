/*
 * Stops playback through the player service when Android broadcasts AUDIO_BECOMING_NOISY, for
 * example when headphones are unplugged. Any other action is ignored.
 */
package app.data;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solvaro.ostalo.ServisPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class NoisyReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        if (Intrinsics.areEqual(intent.getAction(), "android.media.AUDIO_BECOMING_NOISY")) {
            ServisPlayer.Companion.stop(context);
        }
    }
}
