package runtime;

/** Stand-in for an unidentified library-internal owner of an event queue (R8-merged into cast.internal.DispatchTask). */
public class EventHost {
    public EventQueue eventQueue;
}
