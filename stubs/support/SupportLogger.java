package support;

import android.util.Log;

/** Stand-in for Firebase Crashlytics' internal Logger (firebase-crashlytics is served; this keeps the name its callers use, not the library's): writes under its tag "FirebaseCrashlytics". */
public final class SupportLogger {
    public static final SupportLogger instance = new SupportLogger();

    public void log(String message) { Log.d("FirebaseCrashlytics", message); }

    public void warn(String message, Throwable error) { Log.w("FirebaseCrashlytics", message, error); }
}
