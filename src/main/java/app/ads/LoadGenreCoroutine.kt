/*
 * Loads every station linked to one genre into the shared universalStations list. One query joins
 * stations with states, favorites and genre links, and it returns one row for each genre of each
 * matching station. Rows are turned into Station objects and merged by station id, so each station
 * appears once with all its genre names. On the main thread the list is replaced, and
 * loadGenreUiCoroutine shows it.
 */
package app.ads

import android.database.Cursor
import app.data.Genre
import app.data.Providers
import app.data.Station
import com.solvaro.GlavniActivity
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun GlavniActivity.loadGenreCoroutine(genre: Genre) {
    val stations = ArrayList<Station>()
    // LinkedHashMap keeps first-seen order, so the topstation DESC ordering of the query survives
    // the merge.
    val uniqueStations = LinkedHashMap<Int, Station>()
    val genreId = genre.id
    // The bound genre id must be among the station's tconnect genres. Each row still carries one
    // of the station's genre names, so a station in three genres yields three rows. The left join
    // to tfavorite leaves dbFavorit NULL for stations that are not favorites.
    val query = "SELECT tstations.stationid AS dbIdStanice, tstations.webpath, tstations.streampath, tstations.name AS dbImeStanice, tstations.stateid, tstations.songn, tstates.name AS dbImeZemlje, tstations.streamtype, tstations.recommend, tfavorite.stationid AS dbFavorit, tgenres.name AS dbImeZanra FROM tstations, tgenres INNER JOIN tstates ON tstates.id=tstations.stateid LEFT OUTER JOIN tfavorite ON tfavorite.stationid=dbIdStanice LEFT OUTER JOIN tconnect ON tgenres.id=tconnect.idgenre WHERE ? IN (SELECT idgenre FROM tconnect WHERE tconnect.idstation=dbIdStanice) AND tconnect.idstation = dbIdStanice ORDER BY tstations.topstation DESC"
    // The third argument is the CancellationSignal, passed as null.
    val cursor: Cursor = Providers.getDatabase().getReadableDatabase().rawQuery(query, arrayOf(genreId.toString()), null)
    if (cursor.moveToFirst()) {
        do {
            val station = Station()
            val idIndex = cursor.getColumnIndex("dbIdStanice")
            // NULL integer columns become 0, and NULL text columns become an empty string.
            station.id = if (cursor.isNull(idIndex)) 0 else cursor.getInt(idIndex)
            val nameIndex = cursor.getColumnIndex("dbImeStanice")
            station.name = (if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)) ?: ""
            val genresIndex = cursor.getColumnIndex("dbImeZanra")
            station.genres = (if (cursor.isNull(genresIndex)) null else cursor.getString(genresIndex)) ?: ""
            val countryIndex = cursor.getColumnIndex("dbImeZemlje")
            station.country = (if (cursor.isNull(countryIndex)) null else cursor.getString(countryIndex)) ?: ""
            val streamPathIndex = cursor.getColumnIndex("streampath")
            station.streamUrl = (if (cursor.isNull(streamPathIndex)) null else cursor.getString(streamPathIndex)) ?: ""
            val webPathIndex = cursor.getColumnIndex("webpath")
            station.webPath = (if (cursor.isNull(webPathIndex)) null else cursor.getString(webPathIndex)) ?: ""
            val stateIdIndex = cursor.getColumnIndex("stateid")
            station.stateId = if (cursor.isNull(stateIdIndex)) 0 else cursor.getInt(stateIdIndex)
            val songNameIndex = cursor.getColumnIndex("songn")
            station.songName = (if (cursor.isNull(songNameIndex)) null else cursor.getString(songNameIndex)) ?: ""
            val streamTypeIndex = cursor.getColumnIndex("streamtype")
            station.streamType = if (cursor.isNull(streamTypeIndex)) 0 else cursor.getInt(streamTypeIndex)
            val recommendIndex = cursor.getColumnIndex("recommend")
            station.recommended = if (cursor.isNull(recommendIndex)) 0 else cursor.getInt(recommendIndex)
            val favoriteIndex = cursor.getColumnIndex("dbFavorit")
            val favoriteId = if (cursor.isNull(favoriteIndex)) 0 else cursor.getInt(favoriteIndex)
            // A station counts as a favorite only when a tfavorite row matched with a positive
            // stationid.
            station.favorite = favoriteId > 0
            // A station listed under several genres is merged into one entry
            if (uniqueStations.containsKey(station.id)) {
                val uniqueStation = uniqueStations[station.id]!!
                // For example, rows (5, "Rock") and (5, "Pop") leave station 5 with genres "Rock,
                // Pop", and the later Station object is dropped.
                uniqueStation.genres = uniqueStation.genres + ", " + station.genres
                uniqueStations[station.id] = uniqueStation
            } else {
                uniqueStations[station.id] = station
            }
        } while (cursor.moveToNext())
    }
    cursor.close()
    // Only the merged values are copied, in map order.
    for (entry in uniqueStations.entries) {
        stations.add(entry.value)
    }
    // The adapter's list is refilled on the main thread.
    withContext(Dispatchers.Main) {
        universalStations.clear()
        universalStations.addAll(stations)
        loadGenreUiCoroutine()
    }
}
