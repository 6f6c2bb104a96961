package g3;

import android.database.Cursor;

/** Stand-in for datatransport's SQLiteEventStore: a_2 = Function (apply), A = tryWithCursor. */
public final class e0_2 {
    public interface a_2 {
        Object apply(Object value);
    }

    public static Object A(Cursor cursor, b0_2 function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
