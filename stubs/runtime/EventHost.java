package runtime;

/** Stand-in for an unidentified library-internal owner of an event queue (read only by cast.internal.DispatchTask). */
public class EventHost {
    public EventQueue eventQueue;
}
