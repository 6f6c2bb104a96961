/*
 * Holds one link between a station and a genre, which Gson fills from the keys idstation and
 * idgenre, with value equality over the id pair.
 */
package app.data;

import com.google.gson.annotations.SerializedName;

public final class StationGenreLink {

    @SerializedName("idstation")
    private int stationId;

    @SerializedName("idgenre")
    private int genreId;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Tconnect(idstation=");
        sb.append(this.stationId);
        sb.append(", idgenre=");
        sb.append(this.genreId);
        sb.append(')');
        return sb.toString();
    }

    public final int getGenreId() {
        return this.genreId;
    }

    public final int getStationId() {
        return this.stationId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StationGenreLink)) {
            return false;
        }
        StationGenreLink other = (StationGenreLink) obj;
        if (this.stationId != other.stationId) {
            return false;
        }
        if (this.genreId != other.genreId) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, station 3 with genre 7 hashes to 100. Different pairs can collide, since
        // (0,31) and (1,0) both give 31, and equals then tells them apart.
        return (this.stationId * 31) + this.genreId;
    }
}
