package ads.signal;

import android.util.Log;
import android.util.Pair;

/** Stand-in for Google Mobile Ads' internal event reporter (play-services-ads is served; its internal classes have no public names, so this keeps the name its callers use); the event is only logged. */
public final class SignalReporter {
    private SignalReporter() {}

    public static void report(Object sink, Object source, String event, Pair param) { Log.d("Ads", event + " " + param.first + "=" + param.second); }
}
