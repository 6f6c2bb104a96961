package runtime;

/** Stand-in for an unidentified library-internal event target (read only by cast.internal.DispatchTask). */
public interface EventTarget {
}
