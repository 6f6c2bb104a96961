/*
 * When a dialog button is pressed, opens a chooser of apps that can write an email to a fixed
 * mailto address. The subject is the application's label followed by " (Android)". The label comes
 * from AppInfo.appName, which is filled from the package manager the first time it is needed and
 * reused after that.
 */
package ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.solvaro.GlavniActivity;

import data.AppInfo;

public final class EmailSupportListener implements DialogInterface.OnClickListener {
    public final GlavniActivity activity;

    public EmailSupportListener(GlavniActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Context context = this.activity;
        StringBuilder builder = new StringBuilder();
        // The application label is looked up once and cached
        if ("".equals(AppInfo.appName)) {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            PackageManager packageManager = context.getPackageManager();
            AppInfo.appName = packageManager.getApplicationLabel(applicationInfo).toString();
        }
        // For an app labelled Radio, the subject becomes "Radio (Android)".
        String subject = builder.append(AppInfo.appName).append(" (Android)").toString();
        // SENDTO with a mailto URI limits the choices to apps that handle email addresses.
        Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse("mailto:office@station-site.example"));
        intent.putExtra("android.intent.extra.SUBJECT", subject);
        intent.putExtra("android.intent.extra.TEXT", "");
        // Started from the activity context, so no new-task flag is needed.
        context.startActivity(Intent.createChooser(intent, ""));
    }
}
