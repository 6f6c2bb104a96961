package app.ui;

import androidx.lifecycle.Observer;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.data.AppState;

/**
 * Reloads the favourites tab when PlayerViewModel.reloadFavorites changes, except within the first
 * second after GlavniActivity started (the value replayed on observe).
 */
public final class FavoritesChangeObserver implements Observer<Boolean> {
    public final FavoritesFragment fragment;

    /** kind is the observer variant FavoritesFragment names (0, the only one). */
    public FavoritesChangeObserver(FavoritesFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean value) {
        if (AppState.mainScreenStart < System.currentTimeMillis() - 1000L) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new FavoritesObserveCoroutine(fragment).invoke(scope, continuation));
        }
    }
}
