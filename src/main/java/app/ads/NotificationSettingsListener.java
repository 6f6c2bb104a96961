package app.ads;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

import com.solvaro.GlavniActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens this app's notification settings screen.
 */
public final class NotificationSettingsListener implements DialogInterface.OnClickListener {
    public final GlavniActivity activity;

    public NotificationSettingsListener(GlavniActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        GlavniActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intent intent = new Intent();
        // From API 26 the package goes in the platform extra. Older releases read the app_package
        // and app_uid extras instead.
        if (Build.VERSION.SDK_INT >= 26) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
        } else {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", activity.getPackageName());
            intent.putExtra("app_uid", activity.getApplicationInfo().uid);
        }
        activity.startActivity(intent);
    }
}
