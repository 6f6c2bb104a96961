package app.ads

import android.view.inputmethod.InputMethodManager
import com.solvaro.GlavniActivity
import kotlinx.coroutines.delay

suspend fun GlavniActivity.focusSearchCoroutine() {
    // Waits 200 ms before focusing; showSoftInput flag 1 is SHOW_IMPLICIT.
    delay(200L)
    val searchEditText = binding.srcPretraga
    searchEditText.requestFocus()
    val inputMethodManager = searchEditText.getContext().getSystemService("input_method") as InputMethodManager
    inputMethodManager.showSoftInput(searchEditText, 1)
}
