/*
 * Holds one genre row that Gson fills from the keys id, name and ord, with value equality over all
 * three fields.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

import hash.Hashing;

import com.google.gson.annotations.SerializedName;

public final class GenreRecord {
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("ord")
    private int order;

    @Override
    public final String toString() {
        return "Tgenres(id=" + this.id + ", name=" + this.name + ", ord=" + this.order + ')';
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final int getOrder() {
        return this.order;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GenreRecord)) {
            return false;
        }
        GenreRecord other = (GenreRecord) obj;
        if (this.id != other.id) {
            return false;
        }
        // Intrinsics.areEqual is null-safe, so two records whose names are both null count as
        // equal here.
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (this.order != other.order) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int genreId = this.id;
        // hashCode draws on id, name and order, the same three fields that equals compares, so
        // equal records hash alike.
        return Hashing.combine(this.name, genreId * 31, 31) + this.order;
    }
}
