package app.ads

import android.view.View
import com.solvaro.GlavniActivity

/**
 * Refreshes the universal list's adapter when one is attached, then shows that list in place of
 * the view pager.
 */
suspend fun GlavniActivity.loadGenreUiCoroutine() {
    val adapter = binding.rvUniverzalna.getAdapter()
    if (adapter != null) {
        adapter.notifyDataSetChanged()
    }
    binding.layUniverzalna.visibility = View.VISIBLE
    binding.viewPager.visibility = View.INVISIBLE
}
