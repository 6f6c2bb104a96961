/*
 * Rewrites the stored favorites table from a list of stations, as a coroutine body that runs
 * synchronously without suspending. The list is reversed, the table is emptied, and one row per
 * station is inserted with a fresh sequential id. All of this happens in one SQLite transaction,
 * so a failure leaves the earlier rows in place.
 */
package app.ads;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import app.data.Providers;
import app.data.Station;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@DebugMetadata(c = "com.solvaro.GlavniActivity$srediFavoritePosleDragDropa$1", f = "GlavniActivity.kt", l = {}, m = "invokeSuspend")
public final class SaveFavoritesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The ordered list to save; it is copied before reversing, so the caller's list keeps its
    // order.
    public final ArrayList<Station> stations;

    public SaveFavoritesCoroutine(ArrayList<Station> list, Continuation<? super SaveFavoritesCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.stations = list;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Creates a new instance bound to the same list and ignores the value argument.
        return new SaveFavoritesCoroutine(stations, continuation);
    }

    @Override
	public final Object invoke(final Object p1, final Object p2) {
		CoroutineScope scope = (CoroutineScope)p1;
		Continuation continuation = (Continuation)p2;
		SaveFavoritesCoroutine coroutine = new SaveFavoritesCoroutine(stations, continuation);
		Unit unit = Unit.INSTANCE;
		coroutine.invokeSuspend(unit);
		return unit;
	}

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        List<Station> reversedStations;
        // A list of 0 or 1 stations is copied without reversing, since its order cannot change.
        if (this.stations.size() <= 1) {
            reversedStations = CollectionsKt.toList(this.stations);
        } else {
            reversedStations = CollectionsKt.toMutableList(this.stations);
            Collections.reverse(reversedStations);
        }
        SQLiteDatabase writableDatabase = Providers.getDatabase().getWritableDatabase();
        try {
            writableDatabase.beginTransaction();
            // Every row is removed first, so the inserts below renumber from 1 with no gaps. The
            // delete is inside the transaction, so a failed insert rolls the old rows back.
            Providers.getDatabase().getWritableDatabase().execSQL("DELETE FROM tfavorite");
            // Ids follow the reversed order; for [A, B, C] the loop writes C as 1, B as 2 and A as
            // 3.
            int id = 0;
			for(final Station station : reversedStations) {
                ContentValues contentValues = new ContentValues();
				id++;
				contentValues.put("id", (Integer)id);
				contentValues.put("stationid", (Integer)station.id);
                writableDatabase.insert("tfavorite", (String)null, contentValues);
            }
            writableDatabase.setTransactionSuccessful();
        } catch (final Exception ex) {
            Timber.e(ex);
        } finally {
            // Running endTransaction in finally closes the transaction on every path, and it
            // commits only when the transaction was marked successful.
            writableDatabase.endTransaction();
        }
        return Unit.INSTANCE;
    }
}
