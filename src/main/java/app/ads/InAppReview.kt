/*
 * Counts calls in shared preferences. On every tenth call it waits two seconds, asks Play Core for
 * a review flow, and launches it only if the request succeeds.
 */
package app.ads

import app.data.Providers
import com.solvaro.GlavniActivity
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InAppReview {

    fun proveriInAppReview(activity: GlavniActivity) {
        // brojim pozive lokalno
        val repo = Providers.getSettings()
        val count = repo.prefs.getInt(repo.keyReviewCount, 0) + 1
        // posle 1000 brojac krece ponovo od 1
        val next = if (count <= 1000) count else 1
        val repo1 = Providers.getSettings()
        repo1.prefs.edit().putInt(repo1.keyReviewCount, next).apply()
        // Within that range the review is requested at 10, 20, …, 1000.
        if (next % 10 == 0) {
            CoroutineScope(Dispatchers.Main).launch {
                delay(2_000)

                val manager = ReviewManagerFactory.create(activity.applicationContext ?: activity)
                val request = manager.requestReviewFlow()
                request.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // Launching needs the activity, not the application context used to create
                        // the manager.
                        manager.launchReviewFlow(activity, task.result)
                    }
                }
            }
        }
    }
}
