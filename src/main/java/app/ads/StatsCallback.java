package app.ads;

import com.solvaro.MainActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import timber.log.Timber;

/**
 * Answer of the stats ping that sendStats sends before a list download. Whatever the answer, it
 * goes on to the first download of the station archive, whose callback is DatabaseDownloadCallback.
 */
public final class StatsCallback implements Callback {
    public final MainActivity activity;

    public StatsCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        response.close();
        downloadDatabase();
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Timber.w(e);
        downloadDatabase();
    }

    private void downloadDatabase() {
        Request request = new Request.Builder()
                .url("https://downloads.wavecast.example/bazasqlitespremnazip/portugal/re-baza-down-android-json-v1.zip")
                .header("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:107.0) Gecko/20100101 Firefox/107.0")
                .build();
        activity.getHttpClient().newCall(request).enqueue(new DatabaseDownloadCallback(activity));
    }
}
