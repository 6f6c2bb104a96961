/*
 * Invoking it calls loadStations on the wrapped StationsFragment; scope is unused.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

class SveStaniceObserveCoroutine(
  private val fragment: StationsFragment,
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    fragment.loadStations()
  }
}
