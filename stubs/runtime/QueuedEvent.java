package runtime;

/** Stand-in for an unidentified library-internal queued event (R8-merged into cast.internal.DispatchTask). */
public class QueuedEvent {
    public QueuedEvent(EventData data, int kind) {
    }
}
