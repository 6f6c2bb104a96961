package transport;

/**
 * Stand-in for the datatransport store whose one call a critical section runs and returns
 * (NotificationPermissionCallback.execute): Uploader runs ClientHealthMetricsStore.loadClientMetrics and
 * EventStore.cleanUp that way, and the call does not show which of the two this is.
 */
public interface StoreLoader {
    Object load();
}
