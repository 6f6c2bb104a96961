/*
 * Invoking it calls loadFavorites on the wrapped fragment; scope is unused.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

class FavoritesViewCreatedCoroutine(
    private val fragment: FavoritesFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.loadFavorites()
    }
}
