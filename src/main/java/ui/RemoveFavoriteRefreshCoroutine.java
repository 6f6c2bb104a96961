/*
 * Refreshes shared player state and the on-screen list for a GlavniActivity. invoke builds a fresh
 * instance bound to the same activity and runs invokeSuspend straight through, since the body has
 * no suspension points. invokeSuspend gets or creates the shared PlayerViewModel, raises
 * reloadStations, asks for a favorites reload and raises stationsChanged. It then redraws the list
 * adapter, but only if its layout is showing.
 */
package ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solvaro.GlavniActivity;

import app.data.PlayerViewModel;

import databinding.MainBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.solvaro.GlavniActivity$izbaciFavorit$2", f = "GlavniActivity.kt", l = {}, m = "invokeSuspend")
public final class RemoveFavoriteRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GlavniActivity activity;

    public RemoveFavoriteRefreshCoroutine(GlavniActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RemoveFavoriteRefreshCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        RemoveFavoriteRefreshCoroutine coroutine = new RemoveFavoriteRefreshCoroutine(activity, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The value from invokeSuspend is dropped and Unit returned; the body only ever returns
        // Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the resume value carries a failure, its exception is thrown here before any state
        // changes.
        kotlin.ResultKt.throwOnFailure(result);
        // PlayerViewModel.instance is filled lazily: when it is null a new model is created and
        // written back, so the following steps work on the stored object.
        PlayerViewModel model = PlayerViewModel.instance;
        if (model == null) {
            model = new PlayerViewModel();
        }
        PlayerViewModel.instance = model;
        // reloadStations is set to true before favorites and stations are refreshed.
        model.reloadStations.setValue(Boolean.TRUE);
        // The static field is read again, with the same null fallback, before each of the three
        // updates.
        model = PlayerViewModel.instance;
        if (model == null) {
            model = new PlayerViewModel();
        }
        PlayerViewModel.instance = model;
        model.requestFavoritesReload();
        model = PlayerViewModel.instance;
        if (model == null) {
            model = new PlayerViewModel();
        }
        PlayerViewModel.instance = model;
        model.stationsChanged.setValue(Boolean.TRUE);
        // binding must already be set when this runs, or reading layUniverzalna throws.
        MainBinding mainBinding = this.activity.binding;
        // The adapter is told to update only while layUniverzalna is visible, and only if an adapter
        // is attached.
        if (mainBinding.layUniverzalna.getVisibility() == View.VISIBLE) {
            MainBinding mainBinding2 = this.activity.binding;
            RecyclerView.Adapter adapter = mainBinding2.rvUniverzalna.getAdapter();
            if (adapter != null) {
                // notifyDataSetChanged makes the list rebind every row, because no single changed
                // position is known.
                adapter.notifyDataSetChanged();
            }
        }
        return Unit.INSTANCE;
    }
}
