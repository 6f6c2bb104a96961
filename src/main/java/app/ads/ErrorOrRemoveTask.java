/*
 * Runs one of two actions picked by type. Type 0 reports a failed second download on a
 * MainActivity, much as DownloadErrorRunnable does, but without logging a response and with the
 * event sent through Providers.getAnalytics(). Any other type completes a
 * TaskScheduler.PendingTask.
 */
package app.ads;

import android.os.Bundle;
import android.widget.Toast;

import com.solvaro.MainActivity;

import app.data.Providers;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import scheduling.TaskCallback;
import scheduling.TaskScheduler;

public final class ErrorOrRemoveTask implements Runnable {
    public final int type;
    public final Object target;

    public ErrorOrRemoveTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                MainActivity activity = (MainActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Toast.makeText(activity.getApplicationContext(), Providers.getTranslateDatabase().translate("greska_pri_preuzimanju_stanica"), Toast.LENGTH_LONG).show();
                Bundle bundle = new Bundle();
                bundle.putString("neuspesno", "1");
                Objects.requireNonNull(activity.analytics);
                Providers.getAnalytics().logEvent("baza_down_two_error", bundle);
                activity.openMainScreen();
                return;
            default:
                TaskScheduler.PendingTask task = (TaskScheduler.PendingTask) this.target;
                // The finished flag stops a second run. The callback is called and the task leaves
                // pendingTasks only the first time, and later runs do nothing. A null callback
                // still lets the task be removed and marked finished.
                if (!task.finished) {
                    TaskCallback callback = task.callback;
                    if (callback != null) {
                        callback.onComplete(task.argument);
                    }
                    task.outer.pendingTasks.remove(task);
                    task.finished = true;
                }
        }
    }
}
