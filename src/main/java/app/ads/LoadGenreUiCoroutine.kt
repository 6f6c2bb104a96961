package app.ads

import android.view.View
import com.solvaro.GlavniActivity

suspend fun GlavniActivity.loadGenreUiCoroutine() {
    val adapter = binding.stationsRecycler.getAdapter()
    if (adapter != null) {
        // The whole list was replaced, so a full refresh is used.
        adapter.notifyDataSetChanged()
    }
    // Shows the results and hides the placeholder.
    binding.resultsLayout.visibility = View.VISIBLE
    binding.placeholderView.visibility = View.INVISIBLE
}
