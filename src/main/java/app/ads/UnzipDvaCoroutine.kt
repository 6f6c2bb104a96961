/*
 * Runs the same MainActivity.importDatabase call for the given activity.
 */
package app.ads

import com.solvaro.MainActivity

suspend fun unzipDva(activity: MainActivity) {
    MainActivity.importDatabase(activity)
}
