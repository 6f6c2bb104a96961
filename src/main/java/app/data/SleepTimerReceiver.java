/*
 * Stops the player when a broadcast arrives at or after AppState.sleepTimerEnd. The deadline is
 * reset to zero first, which also means "no timer", so later broadcasts do nothing.
 */
package app.data;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solvaro.ostalo.ServisPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class SleepTimerReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        long end = AppState.sleepTimerEnd;
        if (end > 0 && System.currentTimeMillis() >= end) {
            AppState.sleepTimerEnd = 0L;
            ServisPlayer.Companion.stop(context);
        }
    }
}
