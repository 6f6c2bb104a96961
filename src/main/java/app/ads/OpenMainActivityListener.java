package app.ads;

import android.content.DialogInterface;
import android.content.Intent;

import com.solvaro.GlavniActivity;
import com.solvaro.MainActivity;

import util.Checks;

/**
 * Switches to MainActivity and closes this screen.
 */
public final class OpenMainActivityListener implements DialogInterface.OnClickListener {
    public final GlavniActivity activity;

    public OpenMainActivityListener(GlavniActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        GlavniActivity activity = this.activity;
        int defaultValue = GlavniActivity.defaultValue;
        Checks.checkParameterNotNull(activity, "this$0");
        activity.startActivity(new Intent(activity, MainActivity.class));
        // Finishing after starting the new activity keeps the back button from returning here.
        activity.finish();
    }
}
