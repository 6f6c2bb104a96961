/*
 * When the view is clicked, shows a cancelable dialog for a ProblemiActivity with a translated
 * title and message. The OK button uses DialogListeners.INSTANCE, which does nothing, so the
 * button only closes the dialog.
 */
package ui;

import android.app.AlertDialog;
import android.view.View;

import com.solvaro.ProblemiActivity;

import app.data.Providers;

public final class DataUsageInfoClickListener implements View.OnClickListener {
    public final ProblemiActivity activity;

    public DataUsageInfoClickListener(ProblemiActivity problemiActivity) {
        this.activity = problemiActivity;
    }

    @Override
    public final void onClick(View view) {
        ProblemiActivity activity = this.activity;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Title, message and button text are looked up by key in the translation database at click
        // time, not when the listener is built.
        builder.setTitle(Providers.getTranslateDatabase().translate("koliko_aplikacija_trosi_interneta"));
        builder.setMessage(Providers.getTranslateDatabase().translate("koliko_app_trosi_interneta"));
        builder.setPositiveButton(Providers.getTranslateDatabase().translate("ok"), DialogListeners.INSTANCE);
        // Cancelable, so a back press or an outside touch also closes it.
        builder.setCancelable(true);
        builder.show();
    }
}
