/*
 * Holds one state row that Gson fills from the keys id and name, with value equality over both
 * fields.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class State {
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @Override
    public final String toString() {
        return "Tstates(id=" + this.id + ", name=" + this.name + ')';
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof State)) {
            return false;
        }
        State other = (State) obj;
        if (this.id != other.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // equals tolerates a null name, but here name.hashCode() throws NullPointerException when
        // name is null. For example, id 2 with name "A" gives 65 + 62 = 127.
        return this.name.hashCode() + (this.id * 31);
    }
}
