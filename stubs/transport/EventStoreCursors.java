package transport;

import android.database.Cursor;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the parts of datatransport's SQLiteEventStore (transport-runtime, in the build) that
 * it keeps package-private or private: its Function (apply), tryWithCursor, the Metadata entry of
 * an event, and the cursor function of loadActiveContexts (here: the rows' first column as
 * strings).
 */
public final class EventStoreCursors {
    private EventStoreCursors() {}

    public interface Function {
        Object apply(Object value);
    }

    public static final Function ACTIVE_CONTEXTS = value -> {
        Cursor cursor = (Cursor) value;
        List<String> rows = new ArrayList<>();
        while (cursor.moveToNext()) rows.add(cursor.getString(0));
        return rows;
    };

    public static Object tryWithCursor(Cursor cursor, Function function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** One name and value of an event's metadata. */
    public static final class Metadata {
        public final String key;
        public final String value;

        public Metadata(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
