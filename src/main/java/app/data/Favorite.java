/*
 * Value object that links a favorite row id to a station id. equals and hashCode both use both
 * ints.
 */
package app.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Favorite {
    public int id;
    public int stationId;

    public Favorite() {
        id = 0;
        stationId = 0;
    }

    @Override
    public final String toString() {
        return new StringBuilder("ClsFavorit(id=").append(id).append(", stanicaId=").append(stationId).append(')')
                .toString();
    }

    public Favorite(int id, int stationId) {
        this.id = id;
        this.stationId = stationId;
    }

    // Default-arguments constructor: both fields start at zero.
    public Favorite(int id, int stationId, int mask, DefaultConstructorMarker marker) {
        this.id = 0;
        this.stationId = 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Favorite)) {
            return false;
        }
        Favorite other = (Favorite) o;
        if (id != other.id) {
            return false;
        }
        return stationId == other.stationId;
    }

    @Override
    public final int hashCode() {
        // Example: id 2 and stationId 5 give 2*31 + 5 = 67.
        return id * 31 + stationId;
    }
}
