package support;

import android.util.Log;

/** Stand-in for Firebase Crashlytics' internal Logger (not served): writes under its tag "FirebaseCrashlytics". */
public final class SupportLogger {
    public static final SupportLogger instance = new SupportLogger();

    public void log(String message) { Log.d("FirebaseCrashlytics", message); }

    public void warn(String message, Throwable error) { Log.w("FirebaseCrashlytics", message, error); }
}
