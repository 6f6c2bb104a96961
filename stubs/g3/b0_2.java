package g3;

import android.database.Cursor;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for datatransport's cursor-to-list function (y): the rows' first column as strings. */
public final class b0_2 implements e0_2.a_2 {
    public static final b0_2 y = new b0_2();

    @Override
    public Object apply(Object value) {
        Cursor cursor = (Cursor) value;
        List<String> rows = new ArrayList<>();
        while (cursor.moveToNext()) rows.add(cursor.getString(0));
        return rows;
    }
}
