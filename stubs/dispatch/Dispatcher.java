package dispatch;

import handlers.EventHandler;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Firebase Crashlytics' BreadcrumbAnalyticsEventReceiver (not served): holds the registered handlers. */
public class Dispatcher {
    public final List<EventHandler> handlers = new ArrayList<>();

    public Dispatcher(int capacity) { }

    public void register(EventHandler handler) { handlers.add(handler); }
}
