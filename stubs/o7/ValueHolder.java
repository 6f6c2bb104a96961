package o7;

/** Stand-in for Play-services measurement's flag holder (play-services-measurement is served; this keeps the name its callers use, not the library's). */
public class ValueHolder {
}
