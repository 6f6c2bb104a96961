/*
 * Refills the favourites list on the main thread once favourites have been read elsewhere. It
 * holds the fragment and the loaded stations and runs in a single step without suspending.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.data.Station;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The main-thread step after FavoritesFragment.loadFavorites read the favorites: refills the
 * adapter's list with them and redraws it.
 */
public final class FavoritesLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FavoritesFragment fragment;
    // The stations loaded off the main thread, for the adapter's list.
    public final ArrayList<Station> stations;

    public FavoritesLoadCoroutine(FavoritesFragment fragment, ArrayList<Station> stations, Continuation continuation) {
        // Arity 2 matches the scope-and-continuation pair that invoke receives.
        super(2, continuation);
        this.fragment = fragment;
        this.stations = stations;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // create and invoke build a new instance carrying the same fragment and stations, with the
        // new continuation.
        return new FavoritesLoadCoroutine(fragment, stations, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return new FavoritesLoadCoroutine(fragment, stations, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any list change.
        kotlin.ResultKt.throwOnFailure(result);
        fragment.stations.clear();
        fragment.stations.addAll(stations);
        RecyclerView recyclerView = fragment.recyclerView;
        // With no RecyclerView or no adapter the list is still refilled but nothing is redrawn.
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
