/*
 * Invoking it makes the wrapped HistoryFragment run loadHistory; scope is unused.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

class IstorijaViewCreatedCoroutine(private val fragment: HistoryFragment) {
  
  suspend operator fun invoke(scope: CoroutineScope) {
    fragment.loadHistory()
  }
  
}
