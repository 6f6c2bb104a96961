package runtime;

/** Stand-in for an unidentified library-internal event payload (read only by cast.internal.DispatchTask). */
public class EventData {
}
