package runtime;

/** Stand-in for an unidentified library-internal event forwarder (R8-merged into cast.internal.DispatchTask). */
public class EventForwarder {
    public EventTarget target;
}
