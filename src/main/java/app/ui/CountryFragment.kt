/*
 * Fills a list of states from the database and shows it in a RecyclerView, then opens the stations
 * for the state the user taps. onCreateView binds the list and adapter, and only when the list is
 * empty starts a background read through ucitajZemlje. The result replaces the list's contents on
 * the main thread, after which CountryLoadContinuation runs, also on Main. onCountrySelected
 * updates the activity's title and universal list, then loads stations on the IO dispatcher.
 */
package app.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.CountryAdapter
import app.adapters.CountryListener
import app.ads.loadStations
import app.data.Country
import app.data.Providers
import com.solvaro.GlavniActivity
import databinding.FragmentZemljeBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The cities tab: the states of tstates after two entries that StationLoadCoroutine understands,
 * "recommended" (id -1) and "top" (id 0). A tap opens the universal panel with the stations.
 */
@SuppressLint("NotifyDataSetChanged")
class CountryFragment : Fragment(), CountryListener {

    lateinit var recyclerView: RecyclerView
    /**
     * The adapter is given this same list object, so changes made here are what it draws; the list
     * outlives the view and keeps its entries when the view is rebuilt.
     */
    @JvmField val countries = ArrayList<Country>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val zemljeBinding = FragmentZemljeBinding.inflate(inflater, container, false)
        recyclerView = zemljeBinding.rvZemlje
        recyclerView.setHasFixedSize(true)
        recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        recyclerView.layoutManager = LinearLayoutManager(activity?.applicationContext)
        recyclerView.adapter = CountryAdapter(countries, this)

        // A filled list skips the database read, so returning to the tab reuses the loaded states.
        if (countries.isEmpty()) {
            CoroutineScope(Dispatchers.IO).launch {
                val loaded = ucitajZemlje()
                // The list is cleared and refilled on Main because the adapter reads it on that
                // thread.
                withContext(Dispatchers.Main) {
                    countries.clear()
                    countries.addAll(loaded)
                }
                // Runs only after the list has been refilled, since both steps are on Main in
                // sequence.
                @Suppress("UNCHECKED_CAST")
                withContext(Dispatchers.Main, CountryLoadContinuation(this@CountryFragment, null) as suspend CoroutineScope.() -> Any?)
            }
        }
        return zemljeBinding.root
    }

    // Reads tstates; with no state at all the list stays empty, so the info dialog follows.
    private fun ucitajZemlje(): ArrayList<Country> {
        val states = ArrayList<Country>()
        val cursor = Providers.getDatabase().readableDatabase.rawQuery("SELECT id, name FROM tstates ORDER BY name", null)
        while (cursor.moveToNext()) {
            // A null id is read as 0 and a null name as an empty string.
            states.add(zemlja(if (cursor.isNull(0)) 0 else cursor.getInt(0), cursor.getString(1) ?: ""))
        }
        cursor.close()
        // The two fixed entries are added only when tstates has rows; for states A and B the list
        // becomes recommended (-1), top (0), A, B.
        if (states.isNotEmpty()) {
            states.add(0, zemlja(-1, Providers.getTranslateDatabase().translate("preporucene_radio_stanice")))
            states.add(1, zemlja(0, Providers.getTranslateDatabase().translate("top_radio_stanice")))
        }
        return states
    }

    private fun zemlja(id: Int, name: String): Country {
        val country = Country()
        country.id = id
        country.name = name
        return country
    }

    /**
     * Does nothing when the fragment has no activity.
     */
    override fun onCountrySelected(country: Country) {
        // The cast fails for any activity other than GlavniActivity; only a null activity returns
        // quietly.
        val mainAct = activity as GlavniActivity? ?: return
        mainAct.binding.titleText.text = country.name
        mainAct.binding.rvUniverzalna.scrollToPosition(0)
        // Loading runs off the main thread after the title is set and the list is scrolled to the
        // top.
        CoroutineScope(Dispatchers.IO).launch { loadStations(country, mainAct) }
    }
}
