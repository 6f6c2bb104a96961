/*
 * Value object that pairs a genre id with a name. equals and hashCode both use both fields.
 */
package app.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class Genre {
    public int id = 0;
    public String name = "";

    /**
     * Every argument is ignored, so id stays 0 and name stays "" from their initializers.
     */
    public Genre(int id, String name, int mask, DefaultConstructorMarker marker) {}

    @Override
    public final String toString() {
        return new StringBuilder("ClsZanr(id=").append(id).append(", ime=").append(name).append(')').toString();
    }

    public Genre() {
        // The target constructor ignores these values, so a new Genre has id 0 and name "".
        this(0, null, 3, null);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Genre)) {
            return false;
        }
        Genre other = (Genre) o;
        if (id != other.id) {
            return false;
        }
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = id * 31;
        // Example: id 1 and name "a" give 31 + 97 = 128.
        return name.hashCode() + hash;
    }
}
