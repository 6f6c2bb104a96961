/*
 * Invoking it makes the wrapped FavoritesFragment load favorites; scope is unused.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

class FavoritesObserveCoroutine(
    private val fragment: FavoritesFragment,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.loadFavorites()
    }
}
