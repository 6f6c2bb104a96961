package runtime;

/** Stand-in for an unidentified library-internal target that forwards to its owner (R8-merged into cast.internal.DispatchTask). */
public class ForwardingTarget implements EventTarget {
    public EventHost owner;
}
