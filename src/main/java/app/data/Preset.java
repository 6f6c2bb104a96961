/*
 * Pairs a preset name with a list of integer band values. The constructor always starts the list
 * empty, and equality and hashing cover both the name and the list's current contents.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class Preset {
    public final String name;
    public final ArrayList<Integer> bands;

    public Preset(String name) {
        ArrayList<Integer> list = new ArrayList<>(0);
        this.name = name;
        // bands is public and mutable, so adding values changes equals and hashCode. A Preset kept
        // as a map key or set element must not be altered while it is stored.
        this.bands = list;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public final String toString() {
        return "Preset(name=" + this.name + ", bands=" + this.bands + ')';
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Preset)) {
            return false;
        }
        Preset other = (Preset) obj;
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bands, other.bands)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String name = this.name;
        // A null name hashes as 0. A preset with a null name and no bands therefore hashes to 1,
        // the hash of an empty list.
        return this.bands.hashCode() + ((name == null ? 0 : name.hashCode()) * 31);
    }
}
