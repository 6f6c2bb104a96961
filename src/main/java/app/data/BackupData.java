/*
 * Gson model of a backup. It holds four lists of table rows and one settings object, each read
 * from the JSON key named in its annotation. equals and hashCode both go over all five fields in
 * declaration order. The getters return the fields themselves.
 */
package app.data;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Field names map to the JSON keys given by SerializedName, which match the database table names.
 */
public final class BackupData {
    @SerializedName("tconnect")
    private List<StationGenreLink> connections;
    @SerializedName("tgenres")
    private List<GenreRecord> genres;
    @SerializedName("tstates")
    private List<State> states;
    @SerializedName("tstations")
    private List<StationRecord> stations;
    @SerializedName("tsettings")
    private ApiSettings settings;

    @Override
    public final String toString() {
        // Each label in the text uses the JSON key of its field, under the prefix "JsonSer".
        return new StringBuilder("JsonSer(tconnect=").append(connections).append(", tgenres=").append(genres)
                .append(", tstates=").append(states).append(", tstations=").append(stations).append(", tsettings=").append(settings)
                .append(')').toString();
    }

    public final List<StationGenreLink> getConnections() {
        return connections;
    }

    public final List<GenreRecord> getGenres() {
        return genres;
    }

    public final ApiSettings getSettings() {
        return settings;
    }

    public final List<State> getStates() {
        return states;
    }

    public final List<StationRecord> getStations() {
        return stations;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BackupData)) {
            return false;
        }
        BackupData other = (BackupData) o;
        // Intrinsics.areEqual treats two nulls as equal and a null and a non-null as unequal.
        // Otherwise it defers to the list's equals.
        if (!Intrinsics.areEqual(connections, other.connections)) {
            return false;
        }
        if (!Intrinsics.areEqual(genres, other.genres)) {
            return false;
        }
        if (!Intrinsics.areEqual(states, other.states)) {
            return false;
        }
        if (!Intrinsics.areEqual(stations, other.stations)) {
            return false;
        }
        if (!Intrinsics.areEqual(settings, other.settings)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Polynomial hash with multiplier 31 over the fields in declaration order. Example with
        // field hashes 1, 2, 3, 4, 5: 1*31=31, (2+31)*31=1023, (3+1023)*31=31806,
        // (4+31806)*31=986110, plus 5 gives 986115. Overflow wraps silently.
        int hash = connections.hashCode() * 31;
        int hash1 = (genres.hashCode() + hash) * 31;
        int hash2 = (states.hashCode() + hash1) * 31;
        int hash3 = (stations.hashCode() + hash2) * 31;
        return settings.hashCode() + hash3;
    }
}
