package v2;

/** Stand-in for datatransport's encoded-payload cache marker. */
public final class StationCache {
}
