/*
 * Builds the favorites list screen. onCreateView inflates the layout and wires a RecyclerView to a
 * StationAdapter over the stations list, with vertical dividers and drag handling. onViewCreated
 * then starts a coroutine on the IO dispatcher and subscribes to the shared view model's
 * reloadFavorites. loadFavorites reads the favorite stations from the database and folds the
 * one-row-per-genre result into one Station per id. It then hands that list to
 * FavoritesLoadCoroutine on the main dispatcher. onStationSelected is the StationListener callback
 * given to the adapter, and it forwards a selection to the host activity.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.StationAdapter;
import app.adapters.StationListener;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.recyclerview.widget.DividerItemDecoration;
import app.data.AppState;
import app.data.PlayerViewModel;
import app.data.Providers;
import app.data.Station;
import databinding.FragmentFavoritiBinding;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

import com.solvaro.GlavniActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.radioexpert.radio.portugal.R;

/**
 * Shows the favorite stations in a list whose rows can be dragged into a new order through an
 * ItemTouchHelper. The list is reloaded from the database each time the view is created and
 * whenever reloadFavorites changes.
 */
@SuppressLint("NotifyDataSetChanged")
public final class FavoritesFragment extends Fragment implements StationListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while a view
     * exists. recyclerView is not cleared there and keeps pointing at the last view's list.
     */
    public FragmentFavoritiBinding binding;
    /**
     * Assigned in onCreateView and checked for null before each use there; a null raises an
     * uninitialized-property error naming recyclerView.
     */
    public RecyclerView recyclerView;
    /**
     * Final and handed to the adapter at creation, so FavoritesLoadCoroutine refills this same list
     * in place rather than replacing it.
     */
    public final ArrayList<Station> stations = new ArrayList();

    @Override  // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false: the fragment manager adds the returned view to container itself,
        // and inflate uses container only for layout parameters.
        View view = inflater.inflate(R.layout.fragment_favoriti, container, false);
        // Searches the inflated tree for the list. A layout without rvFavoriti fails just below
        // with an error that names the missing resource.
        RecyclerView rvFavoriti = ViewBindings.findChildViewById(view, R.id.rvFavoriti);
        if (rvFavoriti == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rvFavoriti)));
        }
        // The cast requires the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        LinearLayout root = (LinearLayout) view;
        this.binding = new FragmentFavoritiBinding(root, rvFavoriti);
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        FragmentFavoritiBinding fragmentFavoritiBinding = this.binding;
        Intrinsics.checkNotNull(fragmentFavoritiBinding);
        RecyclerView recyclerView = fragmentFavoritiBinding.rvFavoriti;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvFavoriti");
        this.recyclerView = recyclerView;
        // Fixed size tells RecyclerView that adapter content changes do not change the list's own
        // size, so it can skip a full layout pass for them.
        recyclerView.setHasFixedSize(true);
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        } else {
            // requireContext throws if the fragment is not attached to a context, so the divider
            // can only be built during an attached onCreateView.
            final Context context = this.requireContext();
            recyclerView2.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        }
        RecyclerView recyclerView3 = this.recyclerView;
        if (recyclerView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        } else {
            Context activityContext = this.getActivity();
            if (activityContext != null) {
                activityContext.getApplicationContext();
            }
            // The layout manager gets the activity as its context and lays rows out vertically by
            // default.
            recyclerView3.setLayoutManager(new LinearLayoutManager(activityContext));
            // The fragment passes itself as the adapter's StationListener, so row selections come
            // back to onStationSelected below.
            final StationAdapter stationAdapter = new StationAdapter("", this.stations, this, AppState.filesDir);
            final RecyclerView recyclerView4 = this.recyclerView;
            if (recyclerView4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                throw null;
            } else {
                recyclerView4.setAdapter(stationAdapter);
                // The drag callback gets the same adapter instance that the list shows, so drag
                // handling and display act on one data set.
                final DragReorderCallback reorderCallback = new DragReorderCallback(stationAdapter);
                final ItemTouchHelper touchHelper = new ItemTouchHelper(reorderCallback);
                final RecyclerView recyclerView5 = this.recyclerView;
                if (recyclerView5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                    throw null;
                } else {
                    // Attach the touch helper, detaching it from any previous list first
                    touchHelper.attachToRecyclerView(recyclerView5);
                }
            }
        }
        return root;
    }

    @Override
    public final void onDestroyView() {
        // The base class runs first. Clearing binding afterwards drops the reference to the
        // destroyed view, while the fragment object itself can outlive its view.
        super.onDestroyView();
        binding = null;
    }

    @Override  // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Each view creation launches a new FavoritesViewCreatedCoroutine on the IO dispatcher,
        // keeping its work off the main thread. The scope is created on the spot and not stored.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new FavoritesViewCreatedCoroutine(this).invoke(scope, continuation));
        // PlayerViewModel.instance is a shared static slot. An existing model is reused, otherwise
        // one is created and stored back, so later callers here and in HistoryFragment see the
        // same model.
        PlayerViewModel instance = PlayerViewModel.instance;
        if (instance == null) {
            instance = new PlayerViewModel();
        }
        PlayerViewModel.instance = instance;
        // The subscription is bound to getViewLifecycleOwner rather than to the fragment, matching
        // the view whose list the reloads refill. FavoritesChangeObserver receives this fragment
        // and the value 0.
        instance.reloadFavorites.observe(this.getViewLifecycleOwner(), new FavoritesChangeObserver(this, 0));
    }

    @Override  // app.adapters.StationListener
    public final void onStationSelected(Station station, String query) {
        // The cast requires the host to be a GlavniActivity. A detached fragment gets null and the
        // call does nothing.
        GlavniActivity activity = (GlavniActivity) this.getActivity();
        if (activity == null) {
            return;
        }
        // Only an exactly empty query forwards the station; a null or non-empty query is ignored.
        // For example, query "" reaches kreirajSingltonStanicu, while query "rock" does nothing.
        if (Intrinsics.areEqual(query, "")) {
            activity.kreirajSingltonStanicu(station);
        }
    }

    /**
     * Runs the query and collects the stations on the calling thread, then switches to the main
     * dispatcher to refill the list and refresh it. The result is whatever withContext returns.
     */
    public static final Object loadFavorites(FavoritesFragment fragment, Continuation continuation) {
        String sqlUpit;
        String nazivZanra;
        String nazivZemlje;
        String urlStream;
        String urlWeb;
        String pjesma;

        int indexZemlje;
        int indexZanra;
        int indexId;
        int indexNaziv;
        int indexWebpath;
        int indexUrlStream;
        int indexStateId;
        int indexPjesma;

        int indexTipStreama;
        int indexPreporucena;
        int indexJeliFav;

        // Keyed by station id. Insertion order preserves the ORDER BY order, so the first row seen
        // for a station fixes its place in the result.
        LinkedHashMap<Integer, Station> mapaStanica = new LinkedHashMap<>();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("SELECT ");
        stringBuilder.append("tstations.stationid AS dbIdStanice, ");
        stringBuilder.append("tstations.webpath, ");
        stringBuilder.append("tstations.streampath, ");
        stringBuilder.append("tstations.name AS dbImeStanice, ");
        stringBuilder.append("tstations.stateid, ");
        stringBuilder.append("tstations.songn, ");
        stringBuilder.append("tstates.name AS dbImeZemlje, ");
        stringBuilder.append("tstations.streamtype, ");
        stringBuilder.append("tstations.recommend, ");
        stringBuilder.append("tfavorite.stationid AS dbFavorit, ");
        stringBuilder.append("tgenres.name AS dbImeZanra ");
        // Listing tstations and tgenres together pairs every station with every genre. The WHERE
        // clause below then keeps only the pairs linked in tconnect, giving one row per station
        // and genre.
        stringBuilder.append("FROM tstations, tgenres ");
        stringBuilder.append("INNER JOIN tstates ON tstates.id=tstations.stateid ");
        stringBuilder.append("LEFT OUTER JOIN tfavorite ON tfavorite.stationid=dbIdStanice ");
        stringBuilder.append("LEFT OUTER JOIN tconnect ON tgenres.id=tconnect.idgenre ");
        stringBuilder.append("LEFT OUTER JOIN trecent ON trecent.stationid=dbIdStanice ");
        // Requiring tfavorite.stationid to equal the station id turns the outer favorite join into
        // a filter, so only stations with a tfavorite row come back.
        stringBuilder.append("WHERE tconnect.idstation = dbIdStanice AND tfavorite.stationid=tstations.stationid ");
        // Rows come highest tfavorite.id first. Rows that share a tfavorite.id, such as one
        // station's several genres, have no defined order among themselves.
        stringBuilder.append("ORDER BY tfavorite.id DESC");
        sqlUpit = stringBuilder.toString();

        // The query runs synchronously on the calling thread with no bind arguments, since the SQL
        // is fixed text.
        Cursor kursor = Providers.getDatabase().getReadableDatabase().rawQuery(sqlUpit, null);

        Intrinsics.checkNotNull(kursor);
        // An empty result skips the loop and leaves the list empty once it is refilled.
        if (kursor.moveToFirst()) {
            do {
                Station stanica = new Station(0, null, null, 0, 0, null, 0, null, 0, null, null, false, 4095, null);

                // Columns are looked up by name on every row, using the SELECT alias where one is
                // given and the bare column name otherwise. Each SQL NULL maps to 0 for numbers
                // and to empty text for strings, so no Station field is left null.
                indexId = kursor.getColumnIndex("dbIdStanice");
                int dbIdStanice = 0;
                if (kursor.isNull(indexId)) {
                    dbIdStanice = 0;
                } else {
                    dbIdStanice = kursor.getInt(indexId);
                }
                stanica.id = dbIdStanice;

                indexNaziv = kursor.getColumnIndex("dbImeStanice");
                String naziv = "";
                if (kursor.isNull(indexNaziv)) {
                    naziv = "";
                } else {
                    naziv = kursor.getString(indexNaziv);

                    // getString can still return null, so that case also falls back to empty text.
                    if (naziv == null){
                        naziv = "";
                    }
                }
                stanica.name = naziv;

                indexZanra = kursor.getColumnIndex("dbImeZanra");
                nazivZanra = "";
                if (kursor.isNull(indexZanra)) {
                    nazivZanra = "";
                } else {
                    nazivZanra = kursor.getString(indexZanra);

                    if (nazivZanra == null) {
                        nazivZanra = "";
                    }
                }
                stanica.genres = nazivZanra;

                indexZemlje = kursor.getColumnIndex("dbImeZemlje");
                nazivZemlje = "";
                if (kursor.isNull(indexZemlje)) {
                    nazivZemlje = "";
                } else {
                    nazivZemlje = kursor.getString(indexZemlje);

                    if (nazivZemlje == null) {
                        nazivZemlje = "";
                    }
                }
                stanica.country = nazivZemlje;

                indexUrlStream = kursor.getColumnIndex("streampath");
                urlStream = "";
                if (kursor.isNull(indexUrlStream)) {
                    urlStream = "";
                } else {
                    urlStream = kursor.getString(indexUrlStream);

                    if (urlStream == null) {
                        urlStream = "";
                    }
                }
                stanica.streamUrl = urlStream;

                indexWebpath = kursor.getColumnIndex("webpath");
                urlWeb = "";
                if (kursor.isNull(indexWebpath)) {
                    urlWeb = "";
                } else {
                    urlWeb = kursor.getString(indexWebpath);

                    if (urlWeb == null) {
                        urlWeb = "";
                    }
                }
                stanica.webPath = urlWeb;

                indexStateId = kursor.getColumnIndex("stateid");
                int stateId = 0;
                if (kursor.isNull(indexStateId)) {
                    stateId = 0;
                } else {
                    stateId = kursor.getInt(indexStateId);

                }
                stanica.stateId = stateId;

                indexPjesma = kursor.getColumnIndex("songn");
                pjesma = "";
                if (kursor.isNull(indexPjesma)) {
                    pjesma = "";
                } else {
                    pjesma = kursor.getString(indexPjesma);

                    if (pjesma == null) {
                        pjesma = "";
                    }
                }
                stanica.songName = pjesma;

                indexTipStreama = kursor.getColumnIndex("streamtype");
                int tipStreama = 0;
                if (kursor.isNull(indexTipStreama)) {
                    tipStreama = 0;
                } else {
                    tipStreama = kursor.getInt(indexTipStreama);

                }
                stanica.streamType = tipStreama;

                indexPreporucena = kursor.getColumnIndex("recommend");
                int preporucena = 0;
                if (kursor.isNull(indexPreporucena)) {
                    preporucena = 0;
                } else {
                    preporucena = kursor.getInt(indexPreporucena);

                }
                stanica.recommended = preporucena;

                indexJeliFav = kursor.getColumnIndex("dbFavorit");
                int jeliFav = 0;
                if (kursor.isNull(indexJeliFav)) {
                    jeliFav = 0;
                } else {
                    jeliFav = kursor.getInt(indexJeliFav);

                }
                // Every returned row has a tfavorite match, so dbFavorit equals the station id and
                // favorite is true whenever that id is above 0. For example, id 12 gives true and
                // id 0 gives false.
                stanica.favorite = jeliFav > 0;

                // A station listed under several genres arrives as several rows; merge the genre names
                if (mapaStanica.containsKey(stanica.id)) {
                    Station stanicaTmp = mapaStanica.get(stanica.id);
                    Intrinsics.checkNotNull(stanicaTmp);

                    // Example: rows for station 7 with genres Jazz then Blues leave one Station
                    // whose genres reads "Jazz, Blues", in the order the rows arrived.
                    stanicaTmp.setGenres(stanicaTmp.genres + ", " + stanica.genres);

                    // Putting back an existing key keeps its original position in a LinkedHashMap,
                    // so merging never moves a station in the list.
                    mapaStanica.put(stanica.id, stanicaTmp);
                } else {
                    mapaStanica.put(stanica.id, stanica);
                }
            } while(kursor.moveToNext());
        }

        // The cursor is closed before the list is built, on both the empty and non-empty paths.
        kursor.close();
        ArrayList<Station> loaded = new ArrayList<>();

        // Copying the map's values in iteration order gives one entry per station id, in
        // first-seen order.
        Set<Map.Entry<Integer, Station>> entries = mapaStanica.entrySet();
        Iterator<Map.Entry<Integer, Station>> iterator = entries.iterator();
        while(iterator.hasNext()) {
            Station stanicaMapa = iterator.next().getValue();
            loaded.add(stanicaMapa);
        }

        // withContext returns the block's result, or COROUTINE_SUSPENDED if it had to suspend.
        // That value is passed straight back to the caller, whereas loadHistory turns a finished
        // result into Unit.
        return BuildersKt.withContext(Dispatchers.getMain(), new FavoritesLoadCoroutine(fragment, loaded, null), continuation);
    }
}
