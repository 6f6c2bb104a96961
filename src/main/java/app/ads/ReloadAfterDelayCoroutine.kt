/*
 * Waits 200 ms on the caller's dispatcher, then opens the main screen.
 */
package app.ads

import com.solvaro.MainActivity
import kotlinx.coroutines.delay

suspend fun reloadAfterDelay(activity: MainActivity) {
    delay(200)
    activity.openMainScreen()
}
