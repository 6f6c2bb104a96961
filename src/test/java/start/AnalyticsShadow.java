package start;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Firebase Analytics runs as itself (here it collects nothing: there are no Play services and no
 * Firebase project); this shadow also notes each event the app logs, name and parameters, and
 * writes it to the log, as a capture of what the app sends would show it to a run or a test.
 */
@Implements(FirebaseAnalytics.class)
public class AnalyticsShadow {
    public static final List<String> events = Collections.synchronizedList(new ArrayList<>());

    @RealObject private FirebaseAnalytics real;

    @Implementation
    protected void logEvent(String name, Bundle params) {
        String event = params == null || params.isEmpty() ? name : name + " " + params;
        events.add(event);
        Log.i("FirebaseAnalytics", "event " + event);
        reflector(Direct_.class, real).logEvent(name, params);
    }

    @Resetter
    public static void reset() {
        events.clear();
    }

    @ForType(FirebaseAnalytics.class)
    interface Direct_ {
        @Direct
        void logEvent(String name, Bundle params);
    }
}
