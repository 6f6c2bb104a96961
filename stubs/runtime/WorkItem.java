package runtime;

/** Stand-in for an unidentified library-internal work item (read only by cast.internal.DispatchTask). */
public class WorkItem {
}
