/*
 * Opens the app's store listing when the dialog button is clicked. onClick passes its activity to
 * openStorePage. That method builds a market: URI from the package name and falls back to the web
 * listing URL when no activity handles market links.
 */
package main;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.solvaro.GlavniActivity;

/**
 * "da" of the update dialog: opens this app's page in the store (the store app, else its web
 * page).
 */
public final class UpdateAppListener implements DialogInterface.OnClickListener {
    public final GlavniActivity activity;

    public UpdateAppListener(GlavniActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        openStorePage(activity);
    }

    public static void openStorePage(android.content.Context context) {
        String id = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException e) {
            // This runs only after the market intent threw ActivityNotFoundException, and an
            // exception from this second start is not caught here.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
        }
    }
}
