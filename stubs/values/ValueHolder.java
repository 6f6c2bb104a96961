package values;

/** Stand-in for Play-services measurement's flag holder (not served), as app.core.ArrayUtils names it. */
public class ValueHolder {
}
