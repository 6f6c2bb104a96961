package app.ads

import app.data.Providers
import com.solvaro.GlavniActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun onCreateCoroutine(activity: GlavniActivity) {
    val aca = activity
    val db = Providers.database
    db.hasMissing()
    // hasMissing runs on the caller's context; only the refresh moves to Main.
    withContext(Dispatchers.Main) {
        RemoveFavoriteRefreshCoroutine(aca)
    }
}
