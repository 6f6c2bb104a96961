package ui;

import common.Checks;

import app.data.Favorite;

import java.util.Comparator;

/**
 * Orders Favorite items by id through compareIds. Any other element type fails the cast.
 */
public final class StationComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return Checks.compareIds(((Favorite) obj).id, ((Favorite) obj2).id);
    }
}
