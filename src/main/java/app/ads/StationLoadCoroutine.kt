/*
 * Loads radio stations for one country from the local database, merges duplicate rows into one
 * station per id, and puts the result into the activity's shared station list. The country id
 * picks one of three queries. Each result row pairs a station with one genre, so the cursor loop
 * joins the genre names by station id in a map. Recommended and top modes keep only the first ten
 * merged stations, while a state keeps all of them. The list swap, adapter refresh and visibility
 * changes then run together in one main-thread block.
 */
package app.ads

import android.database.Cursor
import android.view.View
import app.data.Country
import app.data.Providers
import app.data.Station
import com.solvaro.GlavniActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The only suspension point is the final withContext, so the query and cursor loop run on whatever
 * dispatcher the caller uses.
 */
suspend fun loadStations(country: Country, activity: GlavniActivity) {
    val stationList = mutableListOf<Station>()
    // mutableMapOf keeps insertion order, so the merged stations keep the order in which each id
    // first appears under the query's ORDER BY.
    val processedStations = mutableMapOf<Int, Station>()
    val db = Providers.getDatabase().readableDatabase
    // -1: recommended stations, 0: top stations, otherwise stations of the given state
    val cursor: Cursor = if (country.id == -1) {
        // LIMIT 0,50 caps rows, not stations, so a station with three genres uses three of the
        // fifty rows. The condition on tconnect.idstation also drops stations that have no genre
        // link, despite the outer join.
        db.rawQuery("SELECT tstations.stationid AS dbIdStanice, tstations.webpath, tstations.streampath, " +
                "tstations.name AS dbImeStanice, tstations.stateid, tstations.songn, tstates.name " +
                "AS dbImeZemlje, tstations.streamtype, tstations.recommend, tfavorite.stationid AS dbFavorit, " +
                "tgenres.name AS dbImeZanra FROM tstations, tgenres INNER JOIN tstates ON tstates.id=tstations.stateid " +
                "LEFT OUTER JOIN tfavorite ON tfavorite.stationid=dbIdStanice LEFT OUTER JOIN tconnect ON tgenres.id=tconnect.idgenre " +
                "WHERE  tstations.recommend > 0 AND tconnect.idstation = dbIdStanice ORDER BY tstations.recommend " +
                "DESC LIMIT 0,50", null)
    } else if (country.id == 0) {
        // This matches the recommended query except that it has no recommend filter and sorts by
        // topstation.
        db.rawQuery("SELECT tstations.stationid AS dbIdStanice, tstations.webpath, tstations.streampath, " +
                "tstations.name AS dbImeStanice, tstations.stateid, tstations.songn, tstates.name " +
                "AS dbImeZemlje, tstations.streamtype, tstations.recommend, tfavorite.stationid AS dbFavorit, " +
                "tgenres.name AS dbImeZanra FROM tstations, tgenres INNER JOIN tstates ON tstates.id=tstations.stateid " +
                "LEFT OUTER JOIN tfavorite ON tfavorite.stationid=dbIdStanice LEFT OUTER JOIN tconnect ON tgenres.id=tconnect.idgenre " +
                "WHERE tconnect.idstation = dbIdStanice ORDER BY tstations.topstation DESC LIMIT 0,50", null)
    } else {
        // The state id is bound as a parameter, and there is no LIMIT, so every linked station of
        // that state comes back.
        db.rawQuery("SELECT tstations.stationid AS dbIdStanice, tstations.webpath, tstations.streampath, " +
                "tstations.name AS dbImeStanice, tstations.stateid, tstations.songn, tstates.name AS dbImeZemlje, " +
                "tstations.streamtype, tstations.recommend, tfavorite.stationid AS dbFavorit, tgenres.name AS dbImeZanra " +
                "FROM tstations, tgenres INNER JOIN tstates ON tstates.id=tstations.stateid LEFT OUTER JOIN tfavorite " +
                "ON tfavorite.stationid=dbIdStanice LEFT OUTER JOIN tconnect ON tgenres.id=tconnect.idgenre " +
                "WHERE tstations.stateid=?" + " AND tconnect.idstation = dbIdStanice ORDER BY tstations.topstation " +
                "DESC", arrayOf(country.id.toString()))
    }
    // An empty result skips the loop, which leaves the map empty, so an empty list is published.
    if (cursor.moveToFirst()) {
        do {
            val stanica = Station()
            var columnIndex = cursor.getColumnIndex("dbIdStanice")
            stanica.id = if (cursor.isNull(columnIndex)) 0 else cursor.getInt(columnIndex)
            columnIndex = cursor.getColumnIndex("dbImeStanice")
            stanica.name = (if (cursor.isNull(columnIndex)) null else cursor.getString(columnIndex)) ?: ""
            columnIndex = cursor.getColumnIndex("dbImeZanra")
            stanica.genres = (if (cursor.isNull(columnIndex)) null else cursor.getString(columnIndex)) ?: ""
            columnIndex = cursor.getColumnIndex("dbImeZemlje")
            stanica.country = (if (cursor.isNull(columnIndex)) null else cursor.getString(columnIndex)) ?: ""
            columnIndex = cursor.getColumnIndex("streampath")
            stanica.streamUrl = (if (cursor.isNull(columnIndex)) null else cursor.getString(columnIndex)) ?: ""
            columnIndex = cursor.getColumnIndex("webpath")
            stanica.webPath = (if (cursor.isNull(columnIndex)) null else cursor.getString(columnIndex)) ?: ""
            columnIndex = cursor.getColumnIndex("stateid")
            stanica.stateId = if (cursor.isNull(columnIndex)) 0 else cursor.getInt(columnIndex)
            columnIndex = cursor.getColumnIndex("songn")
            stanica.songName = (if (cursor.isNull(columnIndex)) null else cursor.getString(columnIndex)) ?: ""
            columnIndex = cursor.getColumnIndex("streamtype")
            stanica.streamType = if (cursor.isNull(columnIndex)) 0 else cursor.getInt(columnIndex)
            columnIndex = cursor.getColumnIndex("recommend")
            stanica.recommended = if (cursor.isNull(columnIndex)) 0 else cursor.getInt(columnIndex)
            columnIndex = cursor.getColumnIndex("dbFavorit")
            // dbFavorit comes from the outer join on tfavorite, so it is null for non-favorites.
            // Null maps to 0 and therefore false, while any positive id means true.
            stanica.favorite = (if (cursor.isNull(columnIndex)) 0 else cursor.getInt(columnIndex)) > 0
            val stationId = stanica.id
            // A station comes back once per genre; merge the genre names into one entry
            if (processedStations.containsKey(stationId)) {
                // Rows (5, Pop) then (5, Rock) give station 5 the genres "Pop, Rock". Every other
                // field keeps the value from the first row for that id.
                val existingStation = processedStations[stationId]!!
                existingStation.setGenres(existingStation.genres + ", " + stanica.genres)
                processedStations[stationId] = existingStation
            } else {
                processedStations[stationId] = stanica
            }
        } while (cursor.moveToNext())
    }
    cursor.close()
    for (stanica in processedStations.values) {
        // For ids -1 and 0, only the first ten stations in map order are kept. For example, 50
        // rows that hold 18 distinct stations yield 10.
        if (country.id != -1 && country.id != 0) {
            stationList.add(stanica)
        } else {
            if (stationList.size < 10) {
                stationList.add(stanica)
            }
        }
    }
    // The adapter's list, view and adapter calls must run on the main thread.
    withContext(Dispatchers.Main) {
        // The list is cleared and refilled before notifyDataSetChanged, so the adapter is told
        // only after the new contents are complete.
        activity.universalStations.clear()
        activity.universalStations.addAll(stationList)
        // If no adapter is attached yet, no refresh is sent, but the list is still replaced.
        activity.binding.rvUniverzalna.adapter?.notifyDataSetChanged()
        activity.binding.layUniverzalna.visibility = View.VISIBLE
        activity.binding.viewPager.visibility = View.INVISIBLE
    }
}
