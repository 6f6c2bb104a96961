package app.catalog;

/** Stand-in for datatransport's loader run inside a critical section. */
public interface StationLoader {
    Object load();
}
