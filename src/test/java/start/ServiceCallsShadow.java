package start;

import android.content.ComponentName;
import android.content.Intent;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * Robolectric keeps started and stopped services in two separate lists; Android acts on the calls
 * in the order they come (stop then start restarts a service). This shadow also records each call
 * in order, for {@link Hand} to carry out.
 */
@Implements(className = "android.app.ContextImpl", isInAndroidSdk = false)
public class ServiceCallsShadow extends ShadowContextImpl {
    /** In call order: the intent and whether it was a start (true) or a stop (false). */
    static final List<Object[]> calls = new ArrayList<>();

    static synchronized List<Object[]> drain() {
        List<Object[]> copy = new ArrayList<>(calls);
        calls.clear();
        return copy;
    }

    private static synchronized void add(Intent intent, boolean start) {
        calls.add(new Object[] {intent, start});
    }

    @Implementation
    @Override
    protected ComponentName startService(Intent service) {
        add(service, true);
        return super.startService(service);
    }

    @Implementation
    @Override
    protected boolean stopService(Intent name) {
        add(name, false);
        return super.stopService(name);
    }
}
