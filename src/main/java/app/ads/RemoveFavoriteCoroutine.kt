package app.ads

import app.data.Providers
import com.solvaro.GlavniActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import ui.RemoveFavoriteRefreshCoroutine

suspend fun removeFavoriteCoroutine(activity: GlavniActivity) {
    val db = Providers.getDatabase()
    db.removeCurrentFavorite()
    // removeCurrentFavorite runs on the caller's context; only the refresh moves to Main.
    @Suppress("UNCHECKED_CAST")
    withContext(Dispatchers.Main, RemoveFavoriteRefreshCoroutine(activity, null) as suspend CoroutineScope.() -> Any?)
}
