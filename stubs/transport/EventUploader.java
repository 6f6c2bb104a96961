package transport;

/** Stand-in for datatransport's Uploader (its event store, cleaned up). */
public class EventUploader {
    public final EventStore eventStore = new EventStore();

    public static class EventStore {
        public int cleanUp() {
            return 0;
        }
    }
}
