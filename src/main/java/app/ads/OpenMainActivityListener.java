package app.ads;

import android.content.DialogInterface;
import android.content.Intent;

import com.solvaro.GlavniActivity;
import com.solvaro.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import app.data.Providers;
import app.data.SettingsStore;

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
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The splash screen downloads the list again when its last import is old; 0 is the oldest.
        SettingsStore settings = Providers.getSettings();
        settings.prefs.edit().putLong(settings.keyGenre, 0L).apply();
        activity.startActivity(new Intent(activity, MainActivity.class));
        // Finishing after starting the new activity keeps the back button from returning here.
        activity.finish();
    }
}
