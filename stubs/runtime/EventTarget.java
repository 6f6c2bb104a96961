package runtime;

/** Stand-in for an unidentified library-internal event target (R8-merged into cast.internal.DispatchTask). */
public interface EventTarget {
}
