package ui;

import kotlin.jvm.internal.Intrinsics;

import app.data.Favorite;

import java.util.Comparator;

/**
 * Orders Favorite items by id through Intrinsics.compare. Any other element type fails the cast.
 */
public final class StationComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return Intrinsics.compare(((Favorite) obj).id, ((Favorite) obj2).id);
    }
}
