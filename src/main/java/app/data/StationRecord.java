/*
 * Holds one station row that Gson fills: name, stream path and type, web path, state id, song
 * name, and the recommend and topstation values. No code here writes the fields, so a record
 * changes only through deserialization. equals compares all nine fields and uses null-safe
 * comparison for the four strings. hashCode folds the same nine fields in the same order, so equal
 * records hash alike.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

import hash.Hashing;

import com.google.gson.annotations.SerializedName;

public final class StationRecord {

    @SerializedName("name")
    private String name;

    @SerializedName("recommend")
    private int recommend;

    @SerializedName("songn")
    private String songName;

    @SerializedName("stateid")
    private int stateId;

    @SerializedName("stationid")
    private int stationId;

    @SerializedName("streamtype")
    private int streamType;

    @SerializedName("streampath")
    private String streamPath;

    @SerializedName("topstation")
    private int topStation;

    @SerializedName("webpath")
    private String webPath;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Tstations(stationid=");
        sb.append(this.stationId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", streampath=");
        sb.append(this.streamPath);
        sb.append(", stateid=");
        sb.append(this.stateId);
        sb.append(", topstation=");
        sb.append(this.topStation);
        sb.append(", webpath=");
        sb.append(this.webPath);
        sb.append(", streamtype=");
        sb.append(this.streamType);
        sb.append(", songn=");
        sb.append(this.songName);
        sb.append(", recommend=");
        sb.append(this.recommend);
        sb.append(')');
        return sb.toString();
    }

    public final String getName() {
        return this.name;
    }

    public final int getRecommend() {
        return this.recommend;
    }

    public final String getSongName() {
        return this.songName;
    }

    public final int getStateId() {
        return this.stateId;
    }

    public final int getStationId() {
        return this.stationId;
    }

    public final String getStreamPath() {
        return this.streamPath;
    }

    public final int getStreamType() {
        return this.streamType;
    }

    public final int getTopStation() {
        return this.topStation;
    }

    public final String getWebPath() {
        return this.webPath;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StationRecord)) {
            return false;
        }
        StationRecord other = (StationRecord) obj;
        // stationId is checked first, so records with different ids return false before any string
        // is compared.
        if (this.stationId != other.stationId) {
            return false;
        }
        // Each of the four string fields goes through Intrinsics.areEqual, so two null values
        // count as equal and a null never throws here.
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.streamPath, other.streamPath)) {
            return false;
        }
        if (this.stateId != other.stateId) {
            return false;
        }
        if (this.topStation != other.topStation) {
            return false;
        }
        if (!Intrinsics.areEqual(this.webPath, other.webPath)) {
            return false;
        }
        if (this.streamType != other.streamType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.songName, other.songName)) {
            return false;
        }
        if (this.recommend != other.recommend) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The running hash starts as stationId*31 and is fed to Hashing.combine together with each
        // string field in turn.
        int hash = this.stationId * 31;
        hash = Hashing.combine(this.name, hash, 31);
        // After streamPath, stateId is added and the sum is multiplied by 31, then topStation is
        // added and multiplied by 31 again. This is the same h*31+v step used for the other int
        // fields.
        hash = ((Hashing.combine(this.streamPath, hash, 31) + this.stateId) * 31 + this.topStation) * 31;
        hash = (Hashing.combine(this.webPath, hash, 31) + this.streamType) * 31;
        // recommend is added last with no further multiplication, which matches its place as the
        // final field that equals compares.
        return Hashing.combine(this.songName, hash, 31) + this.recommend;
    }
}
