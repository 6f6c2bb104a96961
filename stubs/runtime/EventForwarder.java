package runtime;

/** Stand-in for an unidentified library-internal event forwarder (read only by cast.internal.DispatchTask). */
public class EventForwarder {
    public EventTarget target;
}
