/*
 * Builds the history list screen the same way as the favorites one, but without drag handling.
 * onViewCreated starts a coroutine on the IO dispatcher and subscribes to the shared view model's
 * reloadRecent through a ForwardingObserver. That observer launches IstorijaObserveCoroutine only
 * when AppState.mainScreenStart lies more than 1000 ms in the past. loadHistory queries the
 * stations that have a trecent row and folds the one-row-per-genre result into one Station per id.
 * It then passes the list to LoadHistoryCoroutine on the main dispatcher, which refills stations
 * and scrolls to the top.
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
import databinding.FragmentIstorijaBinding;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

import com.solvaro.GlavniActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import net.radioexpert.radio.portugal.R;

/**
 * The lint warning is suppressed because LoadHistoryCoroutine replaces every item and then
 * refreshes the whole list with a single notifyDataSetChanged.
 */
@SuppressLint("NotifyDataSetChanged")
public final class HistoryFragment extends Fragment implements StationListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while a view
     * exists.
     */
    public FragmentIstorijaBinding binding;

    /**
     * Read by LoadHistoryCoroutine, which throws an uninitialized-property error if it is still
     * null, for example when no view was ever created.
     */
    public RecyclerView recyclerView;

    /**
     * Handed to the adapter in onCreateView. LoadHistoryCoroutine clears and refills this same list,
     * so the field must not be reassigned.
     */
    public ArrayList<Station> stations;

    /**
     * The list is created once per fragment instance, before any view exists, so every adapter
     * made in onCreateView receives this same object.
     */
    public HistoryFragment() {
        this.stations = new ArrayList();
    }

    /**
     * Runs the query and the cursor walk on the calling thread, then switches to the main
     * dispatcher for the refill. It returns COROUTINE_SUSPENDED when withContext suspends, so the
     * caller waits to be resumed, and Unit when the block finished at once.
     */
    public static final Object loadHistory(HistoryFragment fragment, Continuation continuation) {
        LinkedHashMap<Integer, Station> map = new LinkedHashMap<>();
        StringBuilder query = new StringBuilder();
        query.append("SELECT ");
        query.append("tstations.stationid AS dbIdStanice, ");
        query.append("tstations.webpath, ");
        query.append("tstations.streampath, ");
        query.append("tstations.name AS dbImeStanice, ");
        query.append("tstations.stateid, ");
        query.append("tstations.songn, ");
        query.append("tstates.name AS dbImeZemlje, ");
        query.append("tstations.streamtype, ");
        query.append("tstations.recommend, ");
        query.append("tfavorite.stationid AS dbFavorit, ");
        query.append("tgenres.name AS dbImeZanra ");
        query.append("FROM tstations, tgenres ");
        query.append("INNER JOIN tstates ON tstates.id=tstations.stateid ");
        query.append("LEFT OUTER JOIN tfavorite ON tfavorite.stationid=dbIdStanice ");
        query.append("LEFT OUTER JOIN tconnect ON tgenres.id=tconnect.idgenre ");
        query.append("LEFT OUTER JOIN trecent ON trecent.stationid=dbIdStanice ");
        // Same joins as the favorites query, but the filter is on trecent instead. Only stations
        // with a trecent row come back, and tfavorite stays an outer join, so stations that are
        // not favorites still appear with a null dbFavorit.
        query.append("WHERE tconnect.idstation = dbIdStanice AND trecent.stationid=dbIdStanice ");
        // Rows come in ascending trecent.id order. A station with several trecent rows keeps the
        // map position of its first, lowest-id row.
        query.append("ORDER BY trecent.id");
        Cursor cursor = Providers.getDatabase().getReadableDatabase().rawQuery(query.toString(), null);
        Intrinsics.checkNotNull(cursor);
        if(cursor.moveToFirst()) {
            do {
                Station station = new Station(0, null, null, 0, 0, null, 0, null, 0, null, null, false, 4095, null);
                int idIndex = cursor.getColumnIndex("dbIdStanice");
                // Each column is read into a nullable value first, so a SQL NULL becomes 0 for
                // numbers and empty text for strings.
                Integer id;
                if (cursor.isNull(idIndex)) {
                    id = null;
                } else {
                    id = cursor.getInt(idIndex);
                }
                if (id == null) {
                    station.id = 0;
                } else {
                    station.id = id;
                }

                // text is reused as scratch space for several string columns and is reset to empty
                // before each use.
                String text = "";
                int nameIndex = cursor.getColumnIndex("dbImeStanice");
                String name;
                if (cursor.isNull(nameIndex)) {
                    name = null;
                } else {
                    name = cursor.getString(nameIndex);
                }

                if (name == null) {
                    name = "";
                }

                station.name = name;
                int genresIndex = cursor.getColumnIndex("dbImeZanra");
                String genres;
                if (cursor.isNull(genresIndex)) {
                    genres = null;
                } else {
                    genres = cursor.getString(genresIndex);
                }
                if (genres == null) {
                    text = "";
                } else {
                    text = genres;
                }
                station.genres = text;
                int countryIndex = cursor.getColumnIndex("dbImeZemlje");
                String country;
                if (cursor.isNull(countryIndex)) {
                    country = null;
                } else {
                    country = cursor.getString(countryIndex);
                }
                if (country == null) {
                    country = "";
                }
                station.country = country;
                text = "";
                int streampathIndex = cursor.getColumnIndex("streampath");
                String streampath;
                if (cursor.isNull(streampathIndex)) {
                    streampath = null;
                } else {
                    streampath = cursor.getString(streampathIndex);
                }
                if (streampath == null) {
                    text = "";
                } else {
                    text = streampath;
                }
                station.streamUrl = text;
                text = "";
                int webpathIndex = cursor.getColumnIndex("webpath");
                String webpath;
                if (cursor.isNull(webpathIndex)) {
                    webpath = null;
                } else {
                    webpath = cursor.getString(webpathIndex);
                }
                if (webpath == null) {
                    text = "";
                } else {
                    text = webpath;
                }
                station.webPath = text;
                int stateidIndex = cursor.getColumnIndex("stateid");
                Integer stateid;
                if (cursor.isNull(stateidIndex)) {
                    stateid = null;
                } else {
                    stateid = cursor.getInt(stateidIndex);
                }
                if (stateid == null) {
                    station.stateId = 0;
                } else {
                    station.stateId = stateid;
                }
                text = "";
                int songnIndex = cursor.getColumnIndex("songn");
                String songn;
                if (cursor.isNull(songnIndex)) {
                    songn = null;
                } else {
                    songn = cursor.getString(songnIndex);
                }
                if (songn == null) {
                    text = "";
                } else {
                    text = songn;
                }
                station.songName = text;
                int streamtypeIndex = cursor.getColumnIndex("streamtype");
                Integer streamtype;
                if (cursor.isNull(streamtypeIndex)) {
                    streamtype = null;
                } else {
                    streamtype = cursor.getInt(streamtypeIndex);
                }
                if (streamtype == null) {
                    station.streamType = 0;
                } else {
                    station.streamType = streamtype;
                }
                int recommendedIndex = cursor.getColumnIndex("recommend");
                Integer recommended;
                if (cursor.isNull(recommendedIndex)) {
                    recommended = null;
                } else {
                    recommended = cursor.getInt(recommendedIndex);
                }
                if (recommended == null) {
                    station.recommended = 0;
                } else {
                    station.recommended = recommended;
                }
                int dbFavoritIndex = cursor.getColumnIndex("dbFavorit");
                Integer dbFavorit;
                if (cursor.isNull(dbFavoritIndex)) {
                    dbFavorit = null;
                } else {
                    dbFavorit = cursor.getInt(dbFavoritIndex);
                }
                int favorite;
                // dbFavorit is null when the station has no tfavorite row, which gives favorite
                // false. Otherwise it equals the station id, so station 5 with a tfavorite row
                // gives true.
                if (dbFavorit == null) {
                    favorite = 0;
                } else {
                    favorite = dbFavorit;
                }
                station.favorite = favorite > 0;
                // A station listed under several genres arrives as several rows; merge the genre names
                int dbIdStanice = station.id;
                if(map.containsKey(dbIdStanice)) {
                    Station staniceTmp = map.get(station.id);
                    Intrinsics.checkNotNull(staniceTmp);
                    // Example: rows for station 3 with genres Pop then Rock merge into one Station
                    // whose genres reads "Pop, Rock".
                    staniceTmp.setGenres(staniceTmp.genres + ", " + station.genres);
                    // Putting back an existing key keeps its first position in the LinkedHashMap,
                    // so the trecent order is preserved.
                    map.put(station.id, staniceTmp);
                } else {
                    map.put(station.id, station);
                }
            } while(cursor.moveToNext());
        }
        // Closed once the walk ends, including when the result was empty and the loop never ran.
        cursor.close();
        // Collected after the cursor is closed; LoadHistoryCoroutine refills the list the adapter
        // was given with them in place, on the main thread.
        ArrayList<Station> loaded = new ArrayList<>();

        for(Map.Entry<Integer, Station> next : map.entrySet()) {
            final Station value = next.getValue();
            loaded.add(value);
        }
        Object result = BuildersKt.withContext(Dispatchers.getMain(), new LoadHistoryCoroutine(fragment, loaded, null), continuation);
        // Any value other than COROUTINE_SUSPENDED means the main-thread block already finished,
        // so Unit is returned in its place.
        return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_istorija, container, false);
        // The cast requires the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException before the list is looked up.
        LinearLayout root = (LinearLayout) view;
        RecyclerView rvIstorija = ViewBindings.findChildViewById(view, R.id.rvIstorija);
        // A layout without rvIstorija fails here with an error that names the missing resource.
        if (rvIstorija == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rvIstorija)));
        }
        this.binding = new FragmentIstorijaBinding(root, root, rvIstorija);
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        FragmentIstorijaBinding fragmentIstorijaBinding = this.binding;
        Intrinsics.checkNotNull(fragmentIstorijaBinding);
        recyclerView = fragmentIstorijaBinding.rvIstorija;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvIstorija");
        // Fixed size lets RecyclerView skip a full layout pass when only the adapter content
        // changes.
        recyclerView.setHasFixedSize(true);
        // requireContext throws if the fragment is not attached to a context.
        recyclerView.addItemDecoration(new DividerItemDecoration(this.requireContext(), DividerItemDecoration.VERTICAL));
        Context activityContext = this.getActivity();
        if (activityContext != null) {
            activityContext.getApplicationContext();
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(activityContext));
        // The fragment passes itself as the adapter's listener, so selections reach
        // onStationSelected. No ItemTouchHelper is attached, so these rows cannot be dragged.
        recyclerView.setAdapter(new StationAdapter("", this.stations, this, AppState.filesDir));
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the reference to the destroyed view; recyclerView is left assigned.
        binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Each view creation launches a new IstorijaViewCreatedCoroutine on the IO dispatcher
        // through a scope that is not stored.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new IstorijaViewCreatedCoroutine(this).invoke(scope, continuation));
        // An existing shared model is reused, otherwise one is created and stored in the static
        // slot for later callers.
        PlayerViewModel instance = PlayerViewModel.instance;
        if (instance == null) {
            instance = new PlayerViewModel();
        }
        PlayerViewModel.instance = instance;
        // Kind 0 makes the ForwardingObserver treat target as this fragment in onChanged. The
        // subscription is bound to the view's lifecycle owner.
        instance.reloadRecent.observe(this.getViewLifecycleOwner(), new ForwardingObserver(this, 0));
    }

    @Override  // app.adapters.StationListener
    public final void onStationSelected(Station stanica, String pravaSearch) {
        // The cast requires the host to be a GlavniActivity. A detached fragment gets null and the
        // call returns.
        GlavniActivity glavniActivity = (GlavniActivity)this.getActivity();
        if(glavniActivity == null) {
            return;
        }

        // Only an exactly empty query forwards the station; null or any other text is ignored.
        if(Intrinsics.areEqual(pravaSearch, "")) {
            glavniActivity.kreirajSingltonStanicu(stanica);
        }
    }
}
