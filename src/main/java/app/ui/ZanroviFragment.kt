/*
 * Shows genres from the local database in a vertical list and reacts to a tap on one. onCreateView
 * builds the binding by hand, attaches an adapter sharing the genres list, and on first creation
 * reads the table on IO before swapping rows in on Main. Selecting a genre sets the host's title,
 * scrolls its list to the top, starts that genre's load and logs an analytics event.
 */
package app.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.GenreAdapter
import app.adapters.GenreListener
import app.data.Genre
import app.data.Providers
import app.ads.loadGenreCoroutine
import com.solvaro.GlavniActivity
import databinding.FragmentZanroviBinding
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.DividerItemDecoration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.radioexpert.radio.portugal.R
import java.util.Objects

@SuppressLint("NotifyDataSetChanged")
class ZanroviFragment : Fragment(), GenreListener {

    private var binding: FragmentZanroviBinding? = null
    lateinit var recyclerView: RecyclerView
    /**
     * Held by the fragment rather than the view, so it survives onDestroyView and a recreated view
     * reuses it without querying again.
     */
    private val genres = ArrayList<Genre>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_zanrovi, container, false)

        // Fails fast with the resource name if the layout lacks rvZanrovi.
        val rvZanrovi = ViewBindings.findChildViewById(view, R.id.rvZanrovi) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.rvZanrovi)}")

        // The layout root must be a LinearLayout or this cast throws.
        binding = FragmentZanroviBinding(view as LinearLayout, rvZanrovi)

        recyclerView = binding!!.rvZanrovi
        recyclerView.setHasFixedSize(true)
        recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        recyclerView.layoutManager = LinearLayoutManager(activity?.applicationContext)

        // The adapter holds this same list, so filling it in place on the main thread and notifying
        // refreshes the view.
        recyclerView.adapter = GenreAdapter(genres, this)

        // Genres are loaded from the local database only while the list is still empty
        if (genres.size <= 0) {
            // Rows are read on the IO dispatcher; the list is refilled and notified on Main.
            CoroutineScope(Dispatchers.IO).launch {
                val loaded = ArrayList<Genre>()
                val cursor = Providers.getDatabase().readableDatabase
                    .rawQuery("SELECT * FROM tgenres ORDER BY ord", null)
                if (cursor.moveToFirst()) {
                    do {
                        val genre = Genre()
                        val idIndex = cursor.getColumnIndex("id")
                        // A NULL id column is stored as 0, and a NULL name as an empty string.
                        val id: Int? = if (cursor.isNull(idIndex)) null else cursor.getInt(idIndex)
                        genre.id = id ?: 0
                        val nameIndex = cursor.getColumnIndex("name")
                        var name: String? = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)
                        if (name == null) {
                            name = ""
                        }
                        genre.name = name
                        // Only the first letter is uppercased: "rock" becomes "Rock"; an empty
                        // name is skipped so name[0] is never read.
                        if (name.isNotEmpty()) {
                            name = name[0].uppercaseChar() + name.substring(1)
                        }
                        genre.name = name
                        loaded.add(genre)
                    } while (cursor.moveToNext())
                }
                cursor.close()
                withContext(Dispatchers.Main) {
                    // Clearing first makes the result a replacement, so a second load never
                    // duplicates rows.
                    genres.clear()
                    genres.addAll(loaded)
                    recyclerView.adapter?.notifyDataSetChanged()
                }
            }
        }


        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the reference to the destroyed view; the genres list is kept.
        binding = null
    }

    override fun onGenreSelected(genre: Genre) {
        // A null activity does nothing; a host that is not GlavniActivity makes this cast throw.
        val mainAct = activity as GlavniActivity?
        if (mainAct != null) {
            mainAct.binding.titleText.text = genre.name
            mainAct.binding.rvUniverzalna.scrollToPosition(0)
            // Launched on IO and not awaited, so the title and scroll change show before the load
            // finishes.
            CoroutineScope(Dispatchers.IO).launch { mainAct.loadGenreCoroutine(genre) }
            val bundle = Bundle()
            bundle.putString("ime_zanra", genre.name)
            bundle.putString("id_zanra", genre.id.toString())
            // Throws if the activity's analytics is null, although the event is sent through
            // Providers.
            Objects.requireNonNull(mainAct.analytics)
            Providers.getAnalytics().logEvent("zanr", bundle)
        }
    }
}
