/*
 * Closes the GlavniActivity when any button of the dialog it is attached to is pressed; which
 * button was pressed is ignored.
 */
package ui;

import android.app.Activity;
import android.content.DialogInterface;

import com.solvaro.GlavniActivity;

public final class FinishActivityDismissListener implements DialogInterface.OnClickListener {
    public final GlavniActivity activity;

    public FinishActivityDismissListener(GlavniActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Activity activity = this.activity;
        activity.finish();
    }
}
