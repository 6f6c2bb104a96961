package runtime;

/** Stand-in for an unidentified library-internal work item (R8-merged into cast.internal.DispatchTask). */
public class WorkItem {
}
