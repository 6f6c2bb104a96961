package runtime;

/** Stand-in for an unidentified library-internal queued event (read only by cast.internal.DispatchTask). */
public class QueuedEvent {
    public QueuedEvent(EventData data, int kind) {
    }
}
