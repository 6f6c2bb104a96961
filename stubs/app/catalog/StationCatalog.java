package app.catalog;

/** Stand-in for datatransport's SQLiteEventStore pieces: the cursor function, its cache and the metadata entry. */
public final class StationCatalog {
    public static final v2.StationCache CACHE = new v2.StationCache();

    public interface StationCatalogCallback {
        Object apply(Object cursor);
    }

    public static final class StationEntry {
        public final String key;
        public final String value;

        public StationEntry(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
