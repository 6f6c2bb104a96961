/*
 * Bundles three callbacks that share one captured target, each casting it to the type its role
 * needs. onChanged expects a GlavniActivity, invoke an object of type p3.h_2, and accept an
 * Exception.
 */
package app.ads;

import com.solvaro.GlavniActivity;

import kotlin.jvm.internal.Intrinsics;

import k3.z1_2;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;

import app.data.AppState;
import app.data.Providers;

public final class ErrorAwareObserver implements androidx.lifecycle.Observer<Object>, Consumer, ListenerSet.Event {
    public final Object target;

    public ErrorAwareObserver(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onChanged(Object o) {
        GlavniActivity activity = (GlavniActivity) this.target;
        Integer failures = (Integer) o;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // With null or fewer than 3 failures nothing happens. At 3 or more, for example 3, the
        // global AppState.playbackFailures is reset to 0 before the dialog, so counting restarts
        // from zero.
        if (failures != null && failures.intValue() >= 3) {
            AppState.playbackFailures = 0;
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
            builder.setTitle(Providers.getTranslateDatabase().translate("info"));
            builder.setMessage(Providers.getTranslateDatabase().translate("proverite_internet_konekciju"));
            builder.setPositiveButton(Providers.getTranslateDatabase().translate("ok"), NoOpDialogListener.INSTANCE);
            // Cancelable, so the back key also dismisses the dialog without the button.
            builder.setCancelable(true);
            builder.show();
        }
    }

    @Override
    public final void invoke(Object o) {
        p3.h_2 source = (p3.h_2) this.target;
        ((z1_2.c_2) o).O(source.r);
    }

    @Override
    public final void accept(Object o) {
        // Each dispatcher reports the captured exception through drmSessionManagerError.
        Exception error = (Exception) this.target;
        ((DrmSessionEventListener.EventDispatcher) o).drmSessionManagerError(error);
    }
}
