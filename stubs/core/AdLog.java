package core;

import android.util.Log;

/** Stand-in for Google Mobile Ads' internal logger (play-services-ads is served; its internal classes have no public names, so this keeps the name its callers use); writes under the SDK's tag "Ads". */
public final class AdLog {
    private AdLog() {}

    public static void error(String message, Throwable error) { Log.e("Ads", message, error); }

    public static void debug(String message) { Log.d("Ads", message); }
}
