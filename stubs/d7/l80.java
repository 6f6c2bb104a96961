package d7;

import android.util.Log;

/** Stand-in for Google Mobile Ads' logger: b = info, h = error. */
public final class l80 {
    public static void b(String message) {
        Log.i("Ads", message);
    }

    public static void h(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
