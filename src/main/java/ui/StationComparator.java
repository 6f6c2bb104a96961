package ui;

import kotlin.jvm.internal.Intrinsics;

import app.data.Favorite;

import java.util.Comparator;

/**
 * Orders Favorite items by id through Intrinsics.compare. Any other element type fails the cast.
 */
public final class StationComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return Intrinsics.compare(((Favorite) first).id, ((Favorite) second).id);
    }
}
