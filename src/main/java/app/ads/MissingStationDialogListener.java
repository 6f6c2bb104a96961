/*
 * Shows a cancelable information dialog with a translated title and message when its view in
 * ProblemiActivity is clicked; the OK button is wired to NoOpDialogListener.INSTANCE, so pressing
 * it only dismisses the dialog.
 */
package app.ads;

import android.app.AlertDialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.data.Providers;
import com.solvaro.ProblemiActivity;

public final class MissingStationDialogListener implements View.OnClickListener {
    public final ProblemiActivity activity;

    public MissingStationDialogListener(ProblemiActivity problemiActivity) {
        this.activity = problemiActivity;
    }

    @Override
    public final void onClick(View view) {
        ProblemiActivity problemiActivity = this.activity;
        Intrinsics.checkNotNullParameter(problemiActivity, "this$0");
        AlertDialog.Builder builder = new AlertDialog.Builder(problemiActivity);
        builder.setTitle(Providers.getTranslateDatabase().translate("radio_stanica_je_nestala_iz_aplikacije"));
        builder.setMessage(Providers.getTranslateDatabase().translate("radio_stanica_je_postojala_a_sada"));
		builder.setPositiveButton(Providers.getTranslateDatabase().translate("ok"), NoOpDialogListener.INSTANCE);
        // Being cancelable, the dialog also closes on back or a tap outside it.
        builder.setCancelable(true);
        builder.show();
    }
}
