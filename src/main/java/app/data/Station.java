/*
 * Mutable model of one radio station row, plus display values: a country name, genre text and a
 * favorite flag. equals compares all twelve fields in declaration order. hashCode folds the same
 * fields with multiplier 31, passing each string through Hashing.combine with the running value.
 * Only genres has a setter with a null check; the other fields are public and assigned directly.
 */
package app.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;
import hash.Hashing;

public final class Station {
    public int id = 0;
    public String name = "";
    public String streamUrl = "";
    public int stateId = 0;
    public int listeners = 0;
    public String webPath = "";
    public int streamType = 0;
    public String songName = "";
    public int recommended = 0;
    public String country = "";
    public String genres = "";
    public boolean favorite = false;

    // Default-arguments constructor: the fields keep their initial values.
    public Station(int id, String name, String streamUrl, int stateId, int listeners, String webPath, int streamType,
            String songName, int recommended, String country, String genres, boolean favorite, int mask, DefaultConstructorMarker marker) {}

    @Override
    public final int hashCode() {
        // The hash is seeded with id*31. Each int field is added to the running value and then
        // multiplied by 31. Each string is folded in by Hashing.combine with the running value and
        // 31.
        int hash = this.id * 31;
        int hash1 = Hashing.combine(name, hash, 31);
        int hash2 = ((Hashing.combine(streamUrl, hash1, 31) + stateId) * 31 + listeners) * 31;
        int hash3 = (Hashing.combine(webPath, hash2, 31) + streamType) * 31;
        int hash4 = (Hashing.combine(songName, hash3, 31) + this.recommended) * 31;
        int hash5 = Hashing.combine(country, hash4, 31);
        int hash6 = Hashing.combine(genres, hash5, 31);
        int favoriteInt = this.favorite ? 1 : 0;
        // Adds 1 when favorite is true and 0 when it is false.
        return hash6 + (favoriteInt != 0 ? 1 : favoriteInt);
    }

    @Override
    public final String toString() {
        return new StringBuilder("ClsStanica(id=").append(id).append(", ime=").append(name).append(", stream=")
                .append(streamUrl).append(", gradId=").append(stateId).append(", slusanost=").append(listeners).append(", webPutanja=")
                .append(webPath).append(", tipStreama=").append(streamType).append(", imePesme=").append(songName).append(", preporucena=")
                .append(recommended).append(", zemlja=").append(country).append(", zanrovi=").append(genres).append(", jelFavorit=")
                .append(favorite).append(')').toString();
    }

    public Station() {
        // The target constructor ignores all its arguments, so all twelve fields keep their
        // initializer values: zeros, empty strings and false.
        this(0, null, null, 0, 0, null, 0, null, 0, null, null, false, 4095, null);
    }

    public final void setGenres(String genres) {
        // A null argument throws, with the parameter named "<set-?>" in the message.
        Intrinsics.checkNotNullParameter(genres, "<set-?>");
        this.genres = genres;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Station)) {
            return false;
        }
        Station other = (Station) o;
        if (id != other.id) {
            return false;
        }
        // The string fields are compared with Intrinsics.areEqual, so nulls on either side do not
        // throw.
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(streamUrl, other.streamUrl)) {
            return false;
        }
        if (stateId != other.stateId) {
            return false;
        }
        if (listeners != other.listeners) {
            return false;
        }
        if (!Intrinsics.areEqual(webPath, other.webPath)) {
            return false;
        }
        if (streamType != other.streamType) {
            return false;
        }
        if (!Intrinsics.areEqual(songName, other.songName)) {
            return false;
        }
        if (recommended != other.recommended) {
            return false;
        }
        if (!Intrinsics.areEqual(country, other.country)) {
            return false;
        }
        if (!Intrinsics.areEqual(genres, other.genres)) {
            return false;
        }
        return favorite == other.favorite;
    }
}
