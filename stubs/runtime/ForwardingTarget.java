package runtime;

/** Stand-in for an unidentified library-internal target that forwards to its owner (read only by cast.internal.DispatchTask). */
public class ForwardingTarget implements EventTarget {
    public EventHost owner;
}
