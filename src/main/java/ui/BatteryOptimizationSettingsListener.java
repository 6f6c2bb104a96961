/*
 * When a dialog button is pressed, opens the system's battery optimization settings screen,
 * started from the ProblemiActivity.
 */
package ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.solvaro.ProblemiActivity;

public final class BatteryOptimizationSettingsListener implements DialogInterface.OnClickListener {
    public final ProblemiActivity activity;

    public BatteryOptimizationSettingsListener(ProblemiActivity problemiActivity) {
        this.activity = problemiActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Context context = this.activity;
        Intent intent = new Intent();
        intent.setAction("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS");
        // The activity is the starting context, so no new-task flag is needed; startActivity
        // throws ActivityNotFoundException if no screen handles this action.
        context.startActivity(intent);
    }
}
