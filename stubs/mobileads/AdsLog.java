package mobileads;

import android.util.Log;

/** Stand-in for Google Mobile Ads' logger. */
public final class AdsLog {
    public static void info(String message) {
        Log.i("Ads", message);
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
