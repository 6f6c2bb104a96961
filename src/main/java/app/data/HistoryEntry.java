/*
 * Value object for a play-history row: a row id and the station that was played. equals and
 * hashCode both use both ints.
 */
package app.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HistoryEntry {
    public int id;
    public int stationId;

    public HistoryEntry() {
        id = 0;
        stationId = 0;
    }

    @Override
    public final String toString() {
        return new StringBuilder("ClsIstorija(id=").append(id).append(", stanicaId=").append(stationId).append(')')
                .toString();
    }

    /**
     * id is always set to 1, whatever station is given. Two entries built this way are equal
     * exactly when their station ids match.
     */
    public HistoryEntry(int stationId) {
        id = 1;
        this.stationId = stationId;
    }

    // Default-arguments constructor: both fields start at zero.
    public HistoryEntry(int id, int stationId, int mask, DefaultConstructorMarker marker) {
        this.id = 0;
        this.stationId = 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HistoryEntry)) {
            return false;
        }
        HistoryEntry other = (HistoryEntry) o;
        if (id != other.id) {
            return false;
        }
        return stationId == other.stationId;
    }

    @Override
    public final int hashCode() {
        // Example: id 1 and stationId 4 give 31 + 4 = 35.
        return id * 31 + stationId;
    }
}
