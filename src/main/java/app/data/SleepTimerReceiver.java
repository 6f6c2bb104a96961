package app.data;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solvaro.ostalo.ServisPlayer;

import check.Checks;

public final class SleepTimerReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Checks.checkNotNullParameter(context, "context");
        Checks.checkNotNullParameter(intent, "intent");
        long ts = AppState.cachedTimestamp;
        // A value of 0 or less means no timer is set; it is cleared before stopping so a repeated
        // broadcast does not stop playback again.
        if (ts > 0 && System.currentTimeMillis() >= ts) {
            AppState.cachedTimestamp = 0L;
            ServisPlayer.Companion.stop(context);
        }
    }
}
