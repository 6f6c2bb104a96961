/*
 * Performs the main-thread step of the history load. loadHistory passes an instance holding the
 * fragment and the freshly read stations to withContext on the main dispatcher. invokeSuspend
 * copies those stations into the fragment's list, tells the adapter that everything changed, and
 * scrolls to the first row. It never suspends, so the whole step completes in one invokeSuspend
 * call.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.data.Station;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.solvaro.fragmenti.IstorijaFragment$ucitajIstoriju$2", f = "IstorijaFragment.kt", l = {}, m = "invokeSuspend")
public final class LoadHistoryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The arity 2 matches Function2. continuation is null for the instance that loadHistory
    // builds.
    public LoadHistoryCoroutine(HistoryFragment fragment, ArrayList<Station> stations, Continuation<? super LoadHistoryCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
        this.stations = stations;
    }

    public final HistoryFragment fragment;
    // The stations loaded off the main thread, for the adapter's list.
    public final ArrayList<Station> stations;

    // Builds a fresh instance bound to completion and runs its body at once. It returns Unit,
    // which is also the only value invokeSuspend returns.
    @Override
    public final Object invoke(Object scope, Object completion) {
        Continuation continuation = (Continuation) completion;
        LoadHistoryCoroutine coroutine = new LoadHistoryCoroutine(fragment, stations, continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, so the list is left untouched in
        // that case.
        kotlin.ResultKt.throwOnFailure(result);
        // The list the adapter reads is refilled here, on the main thread, right before the redraw.
        fragment.stations.clear();
        fragment.stations.addAll(stations);
        RecyclerView recyclerView = fragment.recyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");

            throw null;
        } else {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            // A list with no adapter is skipped silently, while a missing recyclerView throws just
            // above.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        // The scroll comes after the notify, so it lands on the first row of the refreshed data.
        recyclerView = fragment.recyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        } else {
            recyclerView.scrollToPosition(0);
        }
        return Unit.INSTANCE;
    }

    // Each start gets its own copy bound to the given continuation; value is not used.
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadHistoryCoroutine(fragment, stations, continuation);
    }
}
