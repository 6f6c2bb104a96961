package app.ads;

import android.app.Activity;

import app.data.AppState;

import com.solvaro.MainActivity;

import util.Checks;

import java.io.File;
import java.io.IOException;

import http.HttpCall;
import http.HttpCallback;
import http.HttpResponse;
import http.ResponseBody;
import ioutil.IoUtils;
import streams.BufferedDataSink;
import streams.DataSink;
import streams.DataSource;
import tasks.ActivityTask;

/**
 * Saves the downloaded database archive to the data directory, then hands off to the UI thread for
 * the next step.
 */
public final class DatabaseDownloadCallback implements HttpCallback {
    public final MainActivity activity;

    public DatabaseDownloadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(HttpCall call, HttpResponse it) throws IOException {
        Activity activity = this.activity;
        try {
            // A non-success response skips the file and reports the error through CallbackRunnable
            // type 0.
            if (it.isSuccessful()) {
                DataSource source;
                File file = new File(AppState.dataDirectory, "re-baza-down-android-json-v1.zip");
                DataSink sink = IoUtils.buffer(IoUtils.sinkOf(file));
                ResponseBody body = it.body;
                // A missing body or source still leaves an empty file, which is closed and then
                // processed.
                if (!(body == null || (source = body.source()) == null)) {
                    ((BufferedDataSink) sink).writeAll(source);
                }
                ((BufferedDataSink) sink).close();
                activity.runOnUiThread(new ActivityTask(activity, 2));
            } else {
                activity.runOnUiThread(new CallbackRunnable(it, activity, 0));
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                IoUtils.closeFinally(it, th);
            }
        }
        IoUtils.closeFinally(it, null);
    }

    @Override
    public final void onFailure(HttpCall call, IOException e) {
        Checks.checkParameterNotNull(call, "call");
        Activity activity = this.activity;
        // Network failures are also handed to the UI thread, as type 1.
        activity.runOnUiThread(new androidx.emoji2.text.l_2(activity, 1));
    }
}
