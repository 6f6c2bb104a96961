/*
 * Puts focus on the search field after a short pause, then asks the input method to show the soft
 * keyboard for it.
 */
package app.ads

import android.view.inputmethod.InputMethodManager
import android.content.Context
import com.solvaro.GlavniActivity
import kotlinx.coroutines.delay

suspend fun GlavniActivity.focusSearchCoroutine() {
    // Waits 200 ms before focusing.
    delay(200L)
    val searchEditText = binding.srcPretraga
    searchEditText.requestFocus()
    val inputMethodManager = searchEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // SHOW_IMPLICIT is only a request, so the system may still keep the keyboard hidden.
    inputMethodManager.showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT)
}
