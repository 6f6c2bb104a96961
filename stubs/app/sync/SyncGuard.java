package app.sync;

/** Stand-in for datatransport's SynchronizationGuard (CriticalSection.execute). */
public interface SyncGuard {
    interface CriticalSection {
        Object execute();
    }
}
