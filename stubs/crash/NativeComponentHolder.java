package crash;

import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for Firebase Crashlytics' CrashlyticsNativeComponentDeferredProxy (componentRef). */
public class NativeComponentHolder {
    public final AtomicReference<NativeComponent> componentRef = new AtomicReference<>();
}
