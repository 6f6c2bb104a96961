package app.ads;

import android.app.Activity;

import app.data.AppState;

import com.solvaro.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Okio;
import okio.BufferedSink;
import okio.Sink;
import okio.BufferedSource;

/**
 * Saves the downloaded database archive to the data directory, then hands off to the UI thread for
 * the next step.
 */
public final class DatabaseDownloadCallback implements Callback {
    public final MainActivity activity;

    public DatabaseDownloadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        Activity activity = this.activity;
        try {
            // A non-success response skips the file and reports the error through CallbackRunnable
            // type 0.
            if (response.isSuccessful()) {
                BufferedSource source;
                File file = new File(AppState.filesDir, "re-baza-down-android-json-v1.zip");
                // A missing body or source still leaves an empty file, which is closed and then
                // processed. The file is closed when the copy fails too.
                try (Sink sink = Okio.buffer(Okio.sink(file))) {
                    ResponseBody body = response.body();
                    if (!(body == null || (source = body.source()) == null)) {
                        ((BufferedSink) sink).writeAll(source);
                    }
                    ((BufferedSink) sink).close();
                }
                activity.runOnUiThread(new ZipDownloadTask(activity, 0));
            } else {
                activity.runOnUiThread(new CallbackRunnable(response, activity, 0));
            }
        } catch (Throwable th) {
            try {
                // A connection dropped or a write failed on the way goes on as a failed request
                // does, to the second download.
                if (th instanceof IOException) {
                    onFailure(call, (IOException) th);
                    return;
                }
                throw th;
            } finally {
                kotlin.io.CloseableKt.closeFinally(response, th);
            }
        }
        kotlin.io.CloseableKt.closeFinally(response, null);
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");
        Activity activity = this.activity;
        // Network failures are also handed to the UI thread: the second download is tried.
        activity.runOnUiThread(this.activity::downloadArchive);
    }
}
