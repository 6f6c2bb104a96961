/*
 * Cancels the sleep timer from a dialog button by setting AppState.sleepTimerEnd to 0, then shows
 * a long toast with the translated cancellation text.
 */
package app.ads;

import android.content.DialogInterface;
import android.widget.Toast;

import com.solvaro.GlavniActivity;

import kotlin.jvm.internal.Intrinsics;

import app.data.AppState;
import app.data.Providers;

public final class CancelSleepTimerListener implements DialogInterface.OnClickListener {
    public final GlavniActivity activity;

    public CancelSleepTimerListener(GlavniActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        GlavniActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // SleepTimerDialogListener never sets 0, because it always adds at least three minutes to
        // the current time.
        AppState.sleepTimerEnd = 0;
        Toast.makeText(activity, Providers.getTranslateDatabase().translate("automatsko_pauziranje_radio_stanice_je_otkazano"), Toast.LENGTH_LONG).show();
    }
}
