/*
 * Opens a help dialog when a view in ProblemiActivity is clicked; the listener holds only that
 * activity, which serves as the dialog's context.
 */
package app.ads;

import android.app.AlertDialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.data.Providers;
import com.solvaro.ProblemiActivity;

/**
 * Shows a cancelable dialog with a translated title and message and one positive button wired to
 * NoOpDialogListener.INSTANCE.
 */
public final class ProblemDialogListener implements View.OnClickListener {
    public final ProblemiActivity activity;

    @Override
    public final void onClick(View view) {
        ProblemiActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(Providers.getTranslateDatabase().translate("prekidi_pri_slusanju_muzike"));
        builder.setMessage(Providers.getTranslateDatabase().translate("postoje_prekidi_prilikom_slusanja"));
		builder.setPositiveButton(Providers.getTranslateDatabase().translate("ok"), NoOpDialogListener.INSTANCE);
        // Being cancelable, the dialog also closes on back or a tap outside, the same as pressing
        // OK.
        builder.setCancelable(true);
        builder.show();
    }

    public ProblemDialogListener(ProblemiActivity problemiActivity) {
        this.activity = problemiActivity;
    }
}
