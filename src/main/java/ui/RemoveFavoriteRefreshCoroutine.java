package ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solvaro.GlavniActivity;

import app.data.PlayerViewModel;

import databinding.MainBinding;

/* compiled from: GlavniActivity.kt */
@cb.e_2(c = "com.solvaro.GlavniActivity$izbaciFavorit$2", f = "GlavniActivity.kt", l = {}, m = "invokeSuspend")
public final class RemoveFavoriteRefreshCoroutine extends cb.h_2 implements gb.p {
    public final GlavniActivity activity;

    public RemoveFavoriteRefreshCoroutine(GlavniActivity activity, ab.d_2<? super RemoveFavoriteRefreshCoroutine> continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final ab.d_2 b(ab.d_2 continuation) {
        return new RemoveFavoriteRefreshCoroutine(activity, continuation);
    }

    @Override
    public final Object k(Object scope, Object continuation) {
        RemoveFavoriteRefreshCoroutine coroutine = new RemoveFavoriteRefreshCoroutine(activity, (ab.d_2) continuation);
        xa.h_2 unit = xa.h_2.a;
        coroutine.i(unit);
        return unit;
    }

    @Override
    public final Object i(Object result) {
        // PlayerViewModel.instance is re-read before each call and created if null. That way every
        // step uses the current shared instance.
        androidx.activity.l_2.h(result);
        PlayerViewModel model = PlayerViewModel.instance;
        if (model == null) {
            model = new PlayerViewModel();
        }
        PlayerViewModel.instance = model;
        // loading is set to true before favorites and stations are refreshed.
        model.loading.i(Boolean.TRUE);
        model = PlayerViewModel.instance;
        if (model == null) {
            model = new PlayerViewModel();
        }
        PlayerViewModel.instance = model;
        model.refreshFavorites();
        model = PlayerViewModel.instance;
        if (model == null) {
            model = new PlayerViewModel();
        }
        PlayerViewModel.instance = model;
        model.refreshStations();
        MainBinding mainBinding = this.activity.binding;
        // The adapter is told to update only while emptyState is visible, and only if an adapter
        // is attached.
        if (mainBinding.emptyState.getVisibility() == View.VISIBLE) {
            MainBinding mainBinding2 = this.activity.binding;
            RecyclerView.Adapter adapter = mainBinding2.recyclerView.getAdapter();
            if (adapter != null) {
                adapter.f();
            }
        }
        return xa.h_2.a;
    }
}
