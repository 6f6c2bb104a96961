/*
 * When the view is clicked, shows a cancelable dialog for a ProblemiActivity with a translated
 * title and message. The OK button uses DismissListener.SECONDARY, which does nothing, so the
 * button, a back press or an outside touch all just close the dialog.
 */
package ui;

import android.app.AlertDialog;
import android.view.View;

import com.solvaro.ProblemiActivity;

import app.data.Providers;

public final class ReportNotWorkingClickListener implements View.OnClickListener {
    public final ProblemiActivity activity;

    public ReportNotWorkingClickListener(ProblemiActivity problemiActivity) {
        this.activity = problemiActivity;
    }

    @Override
    public final void onClick(View view) {
        ProblemiActivity activity = this.activity;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Each text is looked up by key in the translation database at click time, not when the
        // listener is built.
        builder.setTitle(Providers.getTranslateDatabase().translate("radio_stanica_ne_radi_trenutno"));
        builder.setMessage(Providers.getTranslateDatabase().translate("radio_stanica_vise_ne_radi"));
        builder.setPositiveButton(Providers.getTranslateDatabase().translate("ok"), DismissListener.SECONDARY);
        builder.setCancelable(true);
        builder.show();
    }
}
