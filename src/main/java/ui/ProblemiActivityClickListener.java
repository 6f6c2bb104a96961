package ui;

import android.view.View;

import com.solvaro.ProblemiActivity;

public final class ProblemiActivityClickListener implements View.OnClickListener {
    public final ProblemiActivity activity;

    public ProblemiActivityClickListener(ProblemiActivity problemiActivity) {
        this.activity = problemiActivity;
    }

    @Override
    public final void onClick(View view) {
        // Hands the activity to the static showBatteryOptimizationDialog, whichever view was clicked.
        ProblemiActivity.Companion.showBatteryOptimizationDialog(this.activity);
    }
}
