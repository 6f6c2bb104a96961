package runtime;

/** Stand-in for an unidentified library-internal event queue, like ExoPlayer's ListenerSet (queueEvent, flushEvents). */
public interface EventQueue {
    void enqueue(int eventId, QueuedEvent event);

    void flush();
}
