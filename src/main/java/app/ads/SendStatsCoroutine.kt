/*
 * Sends a stats GET request that reports platform, country and a digits-only app version. The
 * request is enqueued on the activity's HTTP client, so StatsCallback handles the response
 * asynchronously.
 */
package app.ads

import app.data.AppState
import com.solvaro.MainActivity
import kotlinx.coroutines.delay
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

suspend fun sendStats(activity: MainActivity) {
    delay(200)

    // "1,5" becomes "1.5" and then "15", and "1.2.3" becomes 123. Any other non-digit left in the
    // string makes toLong throw NumberFormatException.
    val versionInt =
        AppState().getAppVersionName(activity).replace(",", ".").replace(".", "").toLong()

    val clientBuilder: OkHttpClient.Builder = activity.httpClient.newBuilder()
    clientBuilder.connectTimeout(45, TimeUnit.SECONDS)
    clientBuilder.readTimeout(45, TimeUnit.SECONDS)
    clientBuilder.writeTimeout(45, TimeUnit.SECONDS)

    // Both tested strings are constants, so the first branch always wins and os is "android".
    val os = if ("playBldPortugal".contains("playBld", ignoreCase = false)) "android" else if ("playBldPortugal".contains(
            "samsungBld",
            ignoreCase = false
        )
    ) "samsung" else "huawei"
    val url ="https://stats.example/stats/downdb/?co="+"portugal"+"&os=$os&ver=$versionInt&baz=1"

    val requestBuilder = Request.Builder()
    requestBuilder.url(url)
    requestBuilder.header("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:107.0) Gecko/20100101 Firefox/107.0")
    val request: Request = requestBuilder.build()

    val call = activity.httpClient.newCall(request)
    // enqueue returns at once, so sendStats finishes before any response arrives.
    call.enqueue( StatsCallback(activity))
}
