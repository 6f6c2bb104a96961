/*
 * Invoking it calls loadHistory on the wrapped HistoryFragment; scope is unused.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

class IstorijaObserveCoroutine(
  private val fragment: HistoryFragment,
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    fragment.loadHistory()
  }
}
