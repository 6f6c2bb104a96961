package o7;

/** Stand-in for Play-services measurement's flag holder (not served). */
public class ValueHolder {
}
