package values;

/** Stand-in for Play-services measurement's flag holder (play-services-measurement is served; this keeps the name its callers use, not the library's), as app.core.ArrayUtils names it. */
public class ValueHolder {
}
