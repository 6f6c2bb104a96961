/*
 * Invoking it makes the wrapped StationsFragment run loadStations; scope is unused.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

class SveStaniceViewCreatedCoroutine(
  private val fragment: StationsFragment,
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    fragment.loadStations()
  }
}
