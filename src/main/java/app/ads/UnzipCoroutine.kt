/*
 * Imports the database for the given activity on the caller's coroutine context.
 */
package app.ads

import com.solvaro.MainActivity

suspend fun unzip(activity: MainActivity) {
    MainActivity.importDatabase(activity)
}
