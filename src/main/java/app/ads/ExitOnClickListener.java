/*
 * Dialog button handler that stops playback through ServisPlayer.Companion.stop and then finishes
 * GlavniActivity. The dialog argument and the pressed button are ignored, so any button wired to
 * it exits the same way.
 */
package app.ads;

import android.content.DialogInterface;

import com.solvaro.GlavniActivity;
import com.solvaro.ostalo.ServisPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class ExitOnClickListener implements DialogInterface.OnClickListener {
    public final GlavniActivity activity;

    public ExitOnClickListener(GlavniActivity glavniActivity) {
        this.activity = glavniActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        GlavniActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ServisPlayer.Companion.stop(activity);
        activity.finish();
    }
}
