/*
 * Adds the current station to the favorites table and rewrites that table in sorted order. It
 * calls removeCurrentFavorite and then reads every row. It appends an entry for
 * CurrentStation.stationId and sorts the list with StationComparator. Inside one transaction it
 * deletes all rows and reinserts them with ids renumbered from 1. Finally it runs
 * AddFavoriteRefreshCoroutine on the main dispatcher.
 */
package app.ads

import android.content.ContentValues
import android.database.Cursor
import app.data.Favorite
import app.data.Providers
import com.solvaro.GlavniActivity
import common.CurrentStation
import timber.log.Timber
import ui.StationComparator
import ui.AddFavoriteRefreshCoroutine
import kotlinx.coroutines.CoroutineScope
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun GlavniActivity.addFavoriteCoroutine() {
    Providers.getDatabase().removeCurrentFavorite()

    val favorites = ArrayList<Favorite>()
    val cursor: Cursor = Providers.getDatabase().readableDatabase
        .rawQuery("SELECT * FROM tfavorite ORDER BY id DESC", null)
    var maxId = 0
    if (cursor.moveToFirst()) {
        do {
            val favorite = Favorite()
            val idIndex = cursor.getColumnIndex("id")
            // A NULL id or stationid column is read as 0.
            favorite.id = if (cursor.isNull(idIndex)) 0 else cursor.getInt(idIndex)
            val stationIdIndex = cursor.getColumnIndex("stationid")
            favorite.stationId = if (cursor.isNull(stationIdIndex)) 0 else cursor.getInt(stationIdIndex)
            favorites.add(favorite)
            if (maxId < favorite.id) {
                maxId = favorite.id
            }
        } while (cursor.moveToNext())
    }
    cursor.close()

    // The new entry gets one more than the largest id. For example, ids 3 and 7 give 8, and an
    // empty table gives 1. If maxId is Int.MAX_VALUE, the sum wraps negative and the id falls back
    // to 1.
    val nextId = maxId + 1
    favorites.add(Favorite(if (nextId > 0) nextId else 1, CurrentStation.stationId))

    // Sorting is skipped when the list holds only the new entry.
    if (favorites.size > 1) {
        val comparator = StationComparator<Favorite>()
        if (favorites.size > 1) {
            Collections.sort(favorites, comparator)
        }
    }

    // Rewrite the table with ids renumbered in the sorted order. The delete is inside the
    // transaction, so a failed insert rolls the table back to its old rows.
    val database = Providers.getDatabase().writableDatabase
    try {
        database.beginTransaction()
        Providers.getDatabase().writableDatabase.execSQL("DELETE FROM tfavorite")
        for (index in favorites.indices) {
            val favorite = favorites[index]
            val values = ContentValues()
            values.put("id", index + 1)
            values.put("stationid", favorite.stationId)
            database.insert("tfavorite", null, values)
        }
        database.setTransactionSuccessful()
    } catch (throwable: Exception) {
        Timber.e(throwable)
    } finally {
        database.endTransaction()
    }

    // The refresh object is cast to a suspend block so withContext can run it on the main thread.
    @Suppress("UNCHECKED_CAST")
    withContext(Dispatchers.Main, AddFavoriteRefreshCoroutine(this, null) as suspend CoroutineScope.() -> Any?)
}
