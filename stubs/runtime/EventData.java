package runtime;

/** Stand-in for an unidentified library-internal event payload (R8-merged into cast.internal.DispatchTask). */
public class EventData {
}
