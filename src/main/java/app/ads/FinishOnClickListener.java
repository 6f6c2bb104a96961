/*
 * Closes the EqualizerActivity from a dialog button by calling finish, whichever button was
 * pressed.
 */
package app.ads;

import android.content.DialogInterface;

import com.solvaro.EqualizerActivity;

public final class FinishOnClickListener implements DialogInterface.OnClickListener {
    public final EqualizerActivity activity;

    public FinishOnClickListener(EqualizerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
