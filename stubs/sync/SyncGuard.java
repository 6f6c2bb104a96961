package sync;

/** Stand-in for datatransport's SynchronizationGuard (Action = CriticalSection.execute). */
public interface SyncGuard {
    interface Action {
        Object execute();
    }
}
