package app.ads

import app.data.AppState
import com.solvaro.MainActivity
import kotlinx.coroutines.delay

suspend fun sendStats(activity: MainActivity) {
    delay(200)

    // "1.2.3" becomes 123, and "1,2" becomes 12; any other non-digit makes toLong throw.
    val versionInt =
        AppState().getAppVersionName(activity).replace(",", ".").replace(".", "").toLong()

    val clientBuilder: tb.s_2.a_2 = activity.httpClient.a()
    clientBuilder.c()
    clientBuilder.b()
    clientBuilder.a()

    // The literal contains "playBld", so os is always "android".
    val defaultCountry = if ("playBldPortugal".contains("playBld", ignoreCase = false)) "android" else if ("playBldPortugal".contains(
            "samsungBld",
            ignoreCase = false
        )
    ) "samsung" else "huawei"
    val url ="https://stats.example/stats/downdb/?co="+"portugal"+"&os=$defaultCountry&ver=$versionInt&baz=1"

    val requestBuilder = tb.u_2.a_2()
    requestBuilder.d(url)
    requestBuilder.b("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:107.0) Gecko/20100101 Firefox/107.0")
    val request: tb.u_2 = requestBuilder.a()

    val call = xb.e_2(activity.httpClient, request, false)
    call.e( StatsCallback(activity))
}
