package dispatch;

import handlers.EventHandler;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Firebase Crashlytics' BreadcrumbAnalyticsEventReceiver (firebase-crashlytics is served; this keeps the name its callers use, not the library's): holds the registered handlers. */
public class Dispatcher {
    public final List<EventHandler> handlers = new ArrayList<>();

    public Dispatcher(int capacity) { }

    public void register(EventHandler handler) { handlers.add(handler); }
}
