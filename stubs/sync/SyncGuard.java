package sync;

/** Stand-in for datatransport's SynchronizationGuard; Action is app.sync.SyncGuard's CriticalSection (execute) under the name its caller uses. */
public interface SyncGuard {
    interface Action extends app.sync.SyncGuard.CriticalSection {
    }
}
