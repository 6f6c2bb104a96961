/*
 * Handles a failed second download on the UI thread. It shows the translated error toast, logs the
 * response at debug level, records a baza_down_two_error event with neuspesno set to 1, and moves
 * on to the main screen.
 */
package app.ads;

import android.os.Bundle;
import android.widget.Toast;

import com.solvaro.MainActivity;

import app.data.Providers;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Response;
import timber.log.Timber;

public final class DownloadErrorRunnable implements Runnable {
    public final MainActivity activity;
    public final Response response;

    public DownloadErrorRunnable(MainActivity activity, Response response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        Response response = this.response;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(response, "$it");
        Toast.makeText(activity.getApplicationContext(), Providers.getTranslateDatabase().translate("greska_pri_preuzimanju_stanica"), Toast.LENGTH_LONG).show();
        Timber.d("ERROR: " + response);
        Bundle bundle = new Bundle();
        bundle.putString("neuspesno", "1");
        // Unlike ErrorOrRemoveTask, this sends the event through activity.analytics itself rather
        // than Providers.getAnalytics().
        activity.analytics.trackEvent("baza_down_two_error", bundle);
        activity.openMainScreen();
    }
}
