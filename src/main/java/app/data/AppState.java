/*
 * Holds process-wide mutable state in static fields shared across the app, and gets the app's
 * version name from the package manager. getAppVersionName is an instance method but caches its
 * result in the static appVersionName. Later calls therefore skip the package lookup, unless the
 * cached value is empty or the "0" fallback.
 */
package app.data;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.media.audiofx.Equalizer;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

public final class AppState {
    /**
     * An empty string means the version has not been read yet.
     */
    public static String appVersionName = "";
    public static String cachedString = "";
    public static Typeface typeface;
    public static String filesDir = "";
    public static int volumeBeforeMute;
    public static int interstitialCalls;
    public static int playbackFailures;
    public static long sleepTimerEnd;
    public static boolean updateDialogShown;
    public static boolean startupNeeded = true;
    public static String loadingNotice = "";
    public static long mainScreenStart;
    public static Equalizer equalizer;
    public static String language = "";

    // Reads the version name once and caches it; "0" when it is unavailable.
    public final String getAppVersionName(Context context) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            boolean noVersion = Intrinsics.areEqual(appVersionName, "");
            String fallback = "0";
            // "0" also triggers a new lookup, so a fallback stored after a failed read is retried
            // on the next call rather than kept for good.
            if (noVersion || Intrinsics.areEqual(appVersionName, "0")) {
                PackageManager packageManager = context.getPackageManager();
                int sdk = Build.VERSION.SDK_INT;
                String versionName = null;
                PackageInfo packageInfo;
                // From API 33 the PackageInfoFlags overload is used; older releases take the int
                // flags overload. A null PackageManager leaves packageInfo null on both paths.
                if (sdk >= 33) {
                    if (packageManager != null) {
                        packageInfo = packageManager.getPackageInfo(context.getPackageName(),
                                PackageManager.PackageInfoFlags.of(0L));
                    } else {
                        packageInfo = null;
                    }
                } else if (packageManager != null) {
                    packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                } else {
                    packageInfo = null;
                }
                if (packageInfo != null) {
                    versionName = packageInfo.versionName;
                }
                // Example: versionName "2.4" is stored and returned. A missing PackageInfo or a
                // null versionName stores "0".
                appVersionName = versionName != null ? versionName : fallback;
            }
            return appVersionName;
        } catch (Throwable e) {
            // getPackageInfo can throw the checked NameNotFoundException. rethrow passes it on
            // unchanged, without wrapping it or declaring it.
            throw rethrow(e);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original object is thrown as is. The
        // return type only lets callers write "throw rethrow(e)".
        throw (T) thrown;
    }
}
