package adservice;

import android.util.Log;

/** Stand-in for Google Mobile Ads' internal service registry (play-services-ads is served; its internal classes have no public names, so this keeps the name its callers use): its error reporter. */
public final class Services {
    public static final Services INSTANCE = new Services();
    public final ErrorReporter errorReporter = new ErrorReporter();

    public static final class ErrorReporter {
        public void report(Throwable error, String where) { Log.w("Ads", where, error); }
    }
}
