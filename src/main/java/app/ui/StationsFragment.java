/*
 * Shows every station in one list. onCreateView binds the list view and gives a StationAdapter the
 * fragment's stations list, and onViewCreated starts a coroutine on the IO dispatcher and
 * subscribes to two PlayerViewModel LiveData fields. ucitajSveStanice reads the database twice,
 * first up to 50 recommended rows and then all rows in the order the sort setting picks. It folds
 * each station's per-genre rows into one entry and puts the recommended block first. It then
 * resumes on the main dispatcher through StationLoadContinuation, which refills stations in place
 * and redraws; taps reach onStationSelected, which passes the station to the host activity.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.StationAdapter;
import app.adapters.StationListener;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.fragment.app.Fragment;
import app.data.AppState;
import app.data.PlayerViewModel;
import app.data.Providers;
import app.data.SettingsStore;
import app.data.Station;
import databinding.FragmentStationsBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

import com.solvaro.GlavniActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;

/**
 * Silences the lint warning on notifyDataSetChanged, which StationLoadContinuation and
 * StationsChangeObserver call on this fragment's list.
 */
@SuppressLint({"NotifyDataSetChanged"})
public final class StationsFragment extends Fragment implements StationListener {
   // Set in onCreateView and nulled in onDestroyView, so it is non-null only while the view
   // exists.
   public FragmentStationsBinding binding;
   // Assigned in onCreateView; StationLoadContinuation and StationsChangeObserver read it and
   // throw while it is still unset.
   public RecyclerView recyclerView;
   // The adapter keeps this same list object, so refills happen in place with clear plus addAll
   // rather than by assigning a new list.
   public ArrayList<Station> stations = new ArrayList<>();

   // Suspend function in continuation-passing form: all database work runs on the caller's thread,
   // and it returns whatever withContext gives, which may be the coroutine-suspended marker rather
   // than a result.
   public static final Object ucitajSveStanice(StationsFragment fragment, Continuation continuation) {
      Objects.requireNonNull(fragment);
      // Keyed by station id; LinkedHashMap keeps first-seen order, so the SQL ORDER BY survives
      // the merge.
      LinkedHashMap<Integer, Station> recommendedStations = new LinkedHashMap<>();
      // One row comes back per station-genre pair, and LIMIT 0,50 caps rows, not stations: a
      // station with three genres uses three of the 50 rows, so fewer than 50 distinct recommended
      // stations can result.
      Cursor cursor = Providers.getDatabase().getReadableDatabase().rawQuery("SELECT tstations.stationid AS dbIdStanice, tstations.webpath, tstations.streampath, tstations.name AS dbImeStanice, tstations.stateid, tstations.songn, tstates.name AS dbImeZemlje, tstations.streamtype, tstations.recommend, tfavorite.stationid AS dbFavorit, tgenres.name AS dbImeZanra FROM tstations, tgenres INNER JOIN tstates ON tstates.id=tstations.stateid LEFT OUTER JOIN tfavorite ON tfavorite.stationid=dbIdStanice LEFT OUTER JOIN tconnect ON tgenres.id=tconnect.idgenre WHERE  tstations.recommend > 0 AND tconnect.idstation = dbIdStanice ORDER BY tstations.recommend DESC LIMIT 0,50", null);
      Intrinsics.checkNotNull(cursor);
      // An empty result skips the loop and leaves the map empty; the cursor is still closed below.
      if (cursor.moveToFirst()) {
         do {
            // The fields read from the row below overwrite the defaults passed here.
            Station station = new Station(0, null, null, 0, 0, null, 0, null, 0, null, null, false, 4095, null);
            int idIndex = cursor.getColumnIndex("dbIdStanice");
            // A NULL column becomes 0 for numbers and an empty string for text, here and for each
            // column below.
            Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
            station.id = id != null ? id : 0;

            int nameIndex = cursor.getColumnIndex("dbImeStanice");
            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
            station.name = name != null ? name : "";

            int genreIndex = cursor.getColumnIndex("dbImeZanra");
            String genre = cursor.isNull(genreIndex) ? null : cursor.getString(genreIndex);
            station.genres = genre != null ? genre : "";

            int countryIndex = cursor.getColumnIndex("dbImeZemlje");
            String country = cursor.isNull(countryIndex) ? null : cursor.getString(countryIndex);
            station.country = country != null ? country : "";

            int streamIndex = cursor.getColumnIndex("streampath");
            String streamUrl = cursor.isNull(streamIndex) ? null : cursor.getString(streamIndex);
            station.streamUrl = streamUrl != null ? streamUrl : "";

            int webIndex = cursor.getColumnIndex("webpath");
            String webPath = cursor.isNull(webIndex) ? null : cursor.getString(webIndex);
            station.webPath = webPath != null ? webPath : "";

            int stateIndex = cursor.getColumnIndex("stateid");
            Integer stateId = cursor.isNull(stateIndex) ? null : Integer.valueOf(cursor.getInt(stateIndex));
            station.stateId = stateId != null ? stateId : 0;

            int songIndex = cursor.getColumnIndex("songn");
            String songName = cursor.isNull(songIndex) ? null : cursor.getString(songIndex);
            station.songName = songName != null ? songName : "";

            int streamTypeIndex = cursor.getColumnIndex("streamtype");
            Integer streamType = cursor.isNull(streamTypeIndex) ? null : Integer.valueOf(cursor.getInt(streamTypeIndex));
            station.streamType = streamType != null ? streamType : 0;

            int recommendIndex = cursor.getColumnIndex("recommend");
            Integer recommended = cursor.isNull(recommendIndex) ? null : Integer.valueOf(cursor.getInt(recommendIndex));
            station.recommended = recommended != null ? recommended : 0;

            int favoriteIndex = cursor.getColumnIndex("dbFavorit");
            Integer favorite = cursor.isNull(favoriteIndex) ? null : Integer.valueOf(cursor.getInt(favoriteIndex));
            // dbFavorit comes from a LEFT OUTER JOIN, so it is NULL when the station has no
            // tfavorite row; NULL maps to 0 and so to false, while a stored id such as 17 gives
            // true.
            station.favorite = (favorite != null ? favorite : 0) > 0;

            // A station is returned once per genre; merge the rows and join the genre names.
            if (recommendedStations.containsKey(station.id)) {
               // Example: rows (5, Pop) then (5, Rock) leave station 5 with genres "Pop, Rock";
               // only the later row's genre is kept and the rest of that row is dropped.
               Station existing = recommendedStations.get(station.id);
               Intrinsics.checkNotNull(existing);
               existing.setGenres(existing.genres + ", " + station.genres);
               // Putting an existing key again keeps its original position in the LinkedHashMap.
               recommendedStations.put(station.id, existing);
            } else {
               recommendedStations.put(station.id, station);
            }
         } while(cursor.moveToNext());
      }

      // Closed before the second query opens, so at most one of the two cursors is open at a time.
      cursor.close();
      LinkedHashMap<Integer, Station> allStations = new LinkedHashMap<>();
      SettingsStore settings = Providers.getSettings();
      Cursor allCursor;
      // The sort setting defaults to 1 when unset: 1 orders by topstation descending, and any
      // other value orders by name with UNICODE collation.
      if (settings.prefs.getInt(settings.keyStationSort, 1) == 1) {
         // Same columns and merge as the recommended query but without the recommend filter or row
         // limit, so recommended stations show up here as well.
         allCursor = Providers.getDatabase().getReadableDatabase().rawQuery("SELECT tstations.stationid AS dbIdStanice, tstations.webpath, tstations.streampath, tstations.name AS dbImeStanice, tstations.stateid, tstations.songn, tstates.name AS dbImeZemlje, tstations.streamtype, tstations.recommend, tfavorite.stationid AS dbFavorit, tgenres.name AS dbImeZanra FROM tstations, tgenres INNER JOIN tstates ON tstates.id=tstations.stateid LEFT OUTER JOIN tfavorite ON tfavorite.stationid=dbIdStanice LEFT OUTER JOIN tconnect ON tgenres.id=tconnect.idgenre WHERE tconnect.idstation = dbIdStanice ORDER BY tstations.topstation DESC", null);
      } else {
         allCursor = Providers.getDatabase().getReadableDatabase().rawQuery("SELECT tstations.stationid AS dbIdStanice, tstations.webpath, tstations.streampath, tstations.name AS dbImeStanice, tstations.stateid, tstations.songn, tstates.name AS dbImeZemlje, tstations.streamtype, tstations.recommend, tfavorite.stationid AS dbFavorit, tgenres.name AS dbImeZanra FROM tstations, tgenres INNER JOIN tstates ON tstates.id=tstations.stateid LEFT OUTER JOIN tfavorite ON tfavorite.stationid=dbIdStanice LEFT OUTER JOIN tconnect ON tgenres.id=tconnect.idgenre WHERE tconnect.idstation = dbIdStanice ORDER BY dbImeStanice COLLATE UNICODE ASC", null);
      }

      Intrinsics.checkNotNull(allCursor);
      if (allCursor.moveToFirst()) {
         do {
            Station station = new Station(0, null, null, 0, 0, null, 0, null, 0, null, null, false, 4095, null);
            int idIndex = allCursor.getColumnIndex("dbIdStanice");
            Integer id = allCursor.isNull(idIndex) ? null : Integer.valueOf(allCursor.getInt(idIndex));
            station.id = id != null ? id : 0;

            int nameIndex = allCursor.getColumnIndex("dbImeStanice");
            String name = allCursor.isNull(nameIndex) ? null : allCursor.getString(nameIndex);
            station.name = name != null ? name : "";

            int genreIndex = allCursor.getColumnIndex("dbImeZanra");
            String genre = allCursor.isNull(genreIndex) ? null : allCursor.getString(genreIndex);
            station.genres = genre != null ? genre : "";

            int countryIndex = allCursor.getColumnIndex("dbImeZemlje");
            String country = allCursor.isNull(countryIndex) ? null : allCursor.getString(countryIndex);
            station.country = country != null ? country : "";

            int streamIndex = allCursor.getColumnIndex("streampath");
            String streamUrl = allCursor.isNull(streamIndex) ? null : allCursor.getString(streamIndex);
            station.streamUrl = streamUrl != null ? streamUrl : "";

            int webIndex = allCursor.getColumnIndex("webpath");
            String webPath = allCursor.isNull(webIndex) ? null : allCursor.getString(webIndex);
            station.webPath = webPath != null ? webPath : "";

            int stateIndex = allCursor.getColumnIndex("stateid");
            Integer stateId = allCursor.isNull(stateIndex) ? null : Integer.valueOf(allCursor.getInt(stateIndex));
            station.stateId = stateId != null ? stateId : 0;

            int songIndex = allCursor.getColumnIndex("songn");
            String songName = allCursor.isNull(songIndex) ? null : allCursor.getString(songIndex);
            station.songName = songName != null ? songName : "";

            int streamTypeIndex = allCursor.getColumnIndex("streamtype");
            Integer streamType = allCursor.isNull(streamTypeIndex) ? null : Integer.valueOf(allCursor.getInt(streamTypeIndex));
            station.streamType = streamType != null ? streamType : 0;

            int recommendIndex = allCursor.getColumnIndex("recommend");
            Integer recommended = allCursor.isNull(recommendIndex) ? null : Integer.valueOf(allCursor.getInt(recommendIndex));
            station.recommended = recommended != null ? recommended : 0;

            int favoriteIndex = allCursor.getColumnIndex("dbFavorit");
            Integer favorite = allCursor.isNull(favoriteIndex) ? null : Integer.valueOf(allCursor.getInt(favoriteIndex));
            station.favorite = (favorite != null ? favorite : 0) > 0;

            if (allStations.containsKey(station.id)) {
               Station existing = allStations.get(station.id);
               Intrinsics.checkNotNull(existing);
               // Same genre join as for the recommended stations.
               existing.setGenres(existing.genres + ", " + station.genres);
               allStations.put(station.id, existing);
            } else {
               allStations.put(station.id, station);
            }
         } while(allCursor.moveToNext());
      }

      allCursor.close();
      // The rows are collected here, off the main thread. The adapter set in onCreateView holds the fragment's
      // list, which StationLoadContinuation clears and refills in place on the main thread.
      ArrayList<Station> loaded = new ArrayList<>();
      // Recommended stations go first, each in its SQL order, and all stations follow.
      for (Map.Entry<Integer, Station> entry : recommendedStations.entrySet()) {
         loaded.add(entry.getValue());
      }

      for (Map.Entry<Integer, Station> entry : allStations.entrySet()) {
         loaded.add(entry.getValue());
      }

      ArrayList<Station> stations = loaded;
      Intrinsics.checkNotNullParameter(stations, "<this>");
      // A LinkedHashSet built from the list drops entries equal by Station.equals and keeps the
      // first one, so a station equal to a recommended one keeps its place in the top block;
      // distinct then returns the result as a list.
      Iterable iterable = CollectionsKt.distinct(CollectionsKt.distinct(new LinkedHashSet<>(stations)));
      // Clearing is fine here because the iterable is a separate collection built from a copy of
      // loaded.
      loaded.clear();
      for (Station station : (Iterable<Station>) iterable) {
         loaded.add(station);
      }

      // withContext switches to the main dispatcher to run StationLoadContinuation and resumes
      // continuation with its result.
      return BuildersKt.withContext(Dispatchers.getMain(), new StationLoadContinuation(fragment, loaded, null), continuation);
   }

   // Builds the binding by hand from the inflated view, then sets up the list in three steps,
   // re-reading recyclerView each time: fixed size and divider, layout manager, adapter.
   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // Inflated without attaching to container; the fragment framework attaches the returned
      // root.
      View view = inflater.inflate(net.radioexpert.radio.portugal.R.layout.fragment_sve_stanice, container, false);
      // The layout must contain rvSveStanice; if it does not, the else branch throws a
      // NullPointerException naming the missing resource.
      RecyclerView list = ViewBindings.findChildViewById(view, net.radioexpert.radio.portugal.R.id.rvSveStanice);
      if (list != null) {
         // The cast assumes the layout's root element is a LinearLayout; any other type throws
         // ClassCastException.
         LinearLayout root = (LinearLayout)view;
         this.binding = new FragmentStationsBinding(root, list);
         Intrinsics.checkNotNullExpressionValue(root, "binding.root");
         FragmentStationsBinding currentBinding = this.binding;
         Intrinsics.checkNotNull(currentBinding);
         RecyclerView bound = currentBinding.rvSveStanice;
         Intrinsics.checkNotNullExpressionValue(bound, "binding.rvSveStanice");
         this.recyclerView = bound;
         // setHasFixedSize tells the RecyclerView that adapter changes do not alter its own size.
         bound.setHasFixedSize(true);
         RecyclerView recycler = this.recyclerView;
         if (recycler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
         } else {
            Context context = this.requireContext();
            // A vertical divider is drawn between rows.
            recycler.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
            recycler = this.recyclerView;
            if (recycler == null) {
               Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
               throw null;
            } else {
               Context activityContext = this.getActivity();
               if (activityContext != null) {
                  activityContext.getApplicationContext();
               }

               recycler.setLayoutManager(new LinearLayoutManager(activityContext));
               RecyclerView adapterTarget = this.recyclerView;
               if (adapterTarget == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                  throw null;
               } else {
                  ArrayList<Station> items = this.stations;
                  // The adapter is handed the fragment's stations list; StationLoadContinuation
                  // refills that same list and then asks the adapter to redraw.
                  adapterTarget.setAdapter(new StationAdapter("", items, this, AppState.filesDir));
                  return root;
               }
            }
         }
      } else {
         StringBuilder message = new StringBuilder("Missing required view with ID: ");
         message.append(view.getResources().getResourceName(net.radioexpert.radio.portugal.R.id.rvSveStanice));
         throw new NullPointerException(message.toString());
      }
   }

   @Override
   public final void onDestroyView() {
      // Drops the binding; onCreateView builds a new one on the next inflate.
      super.onDestroyView();
      this.binding = null;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      // Starts SveStaniceViewCreatedCoroutine on Dispatchers.IO in a new CoroutineScope made for
      // this call, so each time the view is created another one starts.
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SveStaniceViewCreatedCoroutine(this).invoke(scope, continuation));
      // Reuses the shared PlayerViewModel.instance or creates one and stores it, so both observers
      // below register on the same object.
      PlayerViewModel viewModel = PlayerViewModel.instance;
      if (viewModel == null) {
         viewModel = new PlayerViewModel();
      }

      PlayerViewModel.instance = viewModel;
      // Tied to the view lifecycle, so the observer is removed when the view is destroyed and
      // added again with the next view.
      viewModel.reloadStations.observe(this.getViewLifecycleOwner(), new RefreshObserver(this));
      PlayerViewModel changesModel = PlayerViewModel.instance;
      if (changesModel == null) {
         changesModel = new PlayerViewModel();
      }

      PlayerViewModel.instance = changesModel;
      // Passing this fragment as the target picks the onChanged role of StationsChangeObserver.
      changesModel.stationsChanged.observe(this.getViewLifecycleOwner(), new StationsChangeObserver(this));
   }

   @Override
   public final void onStationSelected(Station station, String source) {
      // The host must be a GlavniActivity or the cast throws a ClassCastException. If getActivity() returns
      // null, nothing plays.
      GlavniActivity activity = (GlavniActivity)this.getActivity();
      // Only selections tagged with the same source string the adapter was created with in onCreateView start
      // playback.
      if (activity != null && Intrinsics.areEqual(source, "")) {
         // Hands the station to the host activity's kreirajSingltonStanicu.
         activity.kreirajSingltonStanicu(station);
      }

   }
}
