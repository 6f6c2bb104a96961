package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.StationAdapter;
import app.adapters.StationListener;
import app.continuation.Continuation;
import app.core.AppCoroutines;
import app.coroutines.BuildersKt;
import app.data.AppState;
import app.data.PlayerViewModel;
import app.data.Providers;
import app.data.Station;
import app.databinding.FragmentFavoritiBinding;
import app.dispatching.Dispatchers;
import app.gestures.GestureDetectorHelper;
import app.util.Checks;
import app.util.PlayerState;

import com.solvaro.GlavniActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.radioexpert.radio.portugal.R;

/**
 * Shows the favorite stations in a list whose rows respond to swipe gestures through an
 * ItemTouchHelper. The list is reloaded from the database each time the view is created and
 * whenever stopRequested changes.
 */
@SuppressLint("NotifyDataSetChanged")
public final class FavoritesFragment extends Fragment implements StationListener {
    public static final int DEFAULT_INDEX = 0;

    public FragmentFavoritiBinding binding;
    public RecyclerView recyclerView;
    /**
     * Final and handed to the adapter at creation, so loadFavorites refills this same list in
     * place rather than replacing it.
     */
    public final ArrayList<Station> stations = new ArrayList();

    @Override  // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Checks.checkParameterIsNotNull(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_favoriti, container, false);
        RecyclerView rvFavoriti = (RecyclerView) PlayerState.findChildViewById(view, R.id.rvFavoriti);
        if (rvFavoriti == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rvFavoriti)));
        }
        // Assumes the root of fragment_favoriti is a LinearLayout; any other root type throws
        // ClassCastException here.
        LinearLayout root = (LinearLayout) view;
        this.binding = new FragmentFavoritiBinding(root, rvFavoriti);
        Checks.checkExpressionValueIsNotNull(root, "binding.root");
        FragmentFavoritiBinding fragmentFavoritiBinding = this.binding;
        Checks.checkNotNull(fragmentFavoritiBinding);
        RecyclerView recyclerView = (RecyclerView) fragmentFavoritiBinding.rvFavoriti;
        Checks.checkExpressionValueIsNotNull(recyclerView, "binding.rvFavoriti");
        this.recyclerView = recyclerView;
        recyclerView.setHasFixedSize(true);
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 == null) {
            Checks.throwUninitializedProperty("recyclerView");
            throw null;
        } else {
            final Context context = this.o();
            recyclerView2.g(new androidx.recyclerview.widget.m_2(context));
        }
        RecyclerView recyclerView3 = this.recyclerView;
        if (recyclerView3 == null) {
            Checks.throwUninitializedProperty("recyclerView");
            throw null;
        } else {
            Context activityContext = this.l();
            if (activityContext != null) {
                activityContext.getApplicationContext();
            }
            recyclerView3.setLayoutManager(new LinearLayoutManager(1));
            // The empty first argument matters because onStationSelected forwards a selection only
            // when the query it receives is empty.
            final StationAdapter stationAdapter = new StationAdapter("", this.stations, this, AppState.cachedCountry);
            final RecyclerView recyclerView4 = this.recyclerView;
            if (recyclerView4 == null) {
                Checks.throwUninitializedProperty("recyclerView");
                throw null;
            } else {
                recyclerView4.setAdapter(stationAdapter);
                // The swipe callback gets the same adapter instance that the list shows, so swipe
                // handling and display act on one data set.
                final SwipeCallback swipeCallback = new SwipeCallback(stationAdapter);
                final ItemTouchHelper touchHelper = new ItemTouchHelper(swipeCallback);
                final RecyclerView recyclerView5 = this.recyclerView;
                if (recyclerView5 == null) {
                    Checks.throwUninitializedProperty("recyclerView");
                    throw null;
                } else {
                    // Attach the touch helper, detaching it from any previous list first
                    RecyclerView previous = touchHelper.r;
                    // Attaching again to the list the helper already holds does nothing.
                    if (previous != recyclerView5) {
                        if (previous != null) {
                            // Teardown runs before the new list is assigned, because every step
                            // reads touchHelper.r as the old list.
                            previous.b0(touchHelper);
                            RecyclerView attached = touchHelper.r;
                            RecyclerView.q_2 itemTouchListener = touchHelper.z;
                            // Removes the helper's listener from O, and clears P too if it still
                            // holds that same listener.
                            attached.O.remove(itemTouchListener);
                            if (attached.P == itemTouchListener) {
                                attached.P = null;
                            }
                            ArrayList childAttachListeners = touchHelper.r.d0;
                            if (childAttachListeners != null) {
                                childAttachListeners.remove(touchHelper);
                            }
                            int size = touchHelper.p.size();
                            while (--size >= 0) {
                                ItemTouchHelper.f_2 animation = (ItemTouchHelper.f_2) touchHelper.p.get(0);
                                animation.g.cancel();
                                touchHelper.m.a(touchHelper.r, animation.e);
                            }
                            // Clears the pending animations only after each one has been cancelled
                            // and handed to m.
                            touchHelper.p.clear();
                            touchHelper.w_3 = null;
                            VelocityTracker velocityTracker = touchHelper.t;
                            if (velocityTracker != null) {
                                // A recycled VelocityTracker returns to the platform pool, so the
                                // field is nulled to stop any later use of the released instance.
                                velocityTracker.recycle();
                                touchHelper.t = null;
                            }
                            ItemTouchHelper.e_2 gestureListener = touchHelper.y;
                            if (gestureListener != null) {
                                gestureListener.y = false;
                                touchHelper.y = null;
                            }
                            if (touchHelper.x != null) {
                                touchHelper.x = null;
                            }
                        }
                        // The new list must be stored first, because the steps below read its
                        // resources, context and listener lists through touchHelper.r.
                        touchHelper.r = recyclerView5;
                        Resources resources = recyclerView5.getResources();
                        // The swipe escape velocity thresholds come from dimension resources, so
                        // they scale with screen density.
                        touchHelper.f = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_velocity);
                        touchHelper.g = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_max_velocity);
                        // The touch slop comes from the list's own context, so it matches that
                        // display's density.
                        touchHelper.q = ViewConfiguration.get(touchHelper.r.getContext()).getScaledTouchSlop();
                        touchHelper.r.g(touchHelper);
                        RecyclerView target = touchHelper.r;
                        RecyclerView.q_2 listener = touchHelper.z;
                        target.O.add(listener);
                        RecyclerView current = touchHelper.r;
                        // The list of child attach listeners is created lazily, so it can be null
                        // until the first add.
                        if (current.d0 == null) {
                            current.d0 = new ArrayList<>();
                        }
                        current.d0.add(touchHelper);
                        // The gesture detector is built only after touchHelper.r is set, because
                        // it takes that list's context.
                        touchHelper.y = touchHelper.new e_2();
                        Context helperContext = touchHelper.r.getContext();
                        ItemTouchHelper.e_2 newGestureListener = touchHelper.y;
                        touchHelper.x = new GestureDetectorHelper(helperContext, newGestureListener);
                    }
                }
            }
        }
        return root;
    }

    @Override
    public final void J() {
        a0 = true;
        // Only the binding is dropped here; the recyclerView field keeps its last value.
        binding = null;
    }

    @Override  // androidx.fragment.app.Fragment
    public final void R(View view) {
        Checks.checkParameterIsNotNull(view, "view");
        // Starts the favorites load on the background dispatcher, so the blocking query in
        // loadFavorites stays off the main thread.
        BuildersKt.launch(com.google.gson.internal.t_2.b(AppCoroutines.backgroundDispatcher), new FavoritesViewCreatedCoroutine(this, null));
        // Creates the shared PlayerViewModel on first use and stores it, so later callers get this
        // same instance.
        PlayerViewModel instance = PlayerViewModel.instance;
        if (instance == null) {
            instance = new PlayerViewModel();
        }
        PlayerViewModel.instance = instance;
        instance.stopRequested.d(this.B(), new FavoritesChangeObserver(this, 0));
    }

    @Override  // app.adapters.StationListener
    public final void onStationSelected(Station station, String query) {
        // Does nothing while no activity is attached. Any other host type throws
        // ClassCastException.
        GlavniActivity activity = (GlavniActivity) this.l();
        if (activity == null) {
            return;
        }
        // Selections made with a non-empty query are ignored here.
        if (Checks.areEqual(query, "")) {
            activity.selectStation(station);
        }
    }

    /**
     * Runs the query and rebuilds stations on the calling thread, then switches to the main
     * dispatcher for the UI refresh. The result is whatever withContext returns.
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
        int indexStateUd;
        int indexPjesma;

        int indexTipStreama;
        int indexPreporucena;
        int indexJeliFav;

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
        // The comma join pairs every station with every genre. The WHERE clause then keeps only
        // the station's own genres, so a station with no genre yields no row.
        stringBuilder.append("FROM tstations, tgenres ");
        stringBuilder.append("INNER JOIN tstates ON tstates.id=tstations.stateid ");
        stringBuilder.append("LEFT OUTER JOIN tfavorite ON tfavorite.stationid=dbIdStanice ");
        stringBuilder.append("LEFT OUTER JOIN tconnect ON tgenres.id=tconnect.idgenre ");
        stringBuilder.append("LEFT OUTER JOIN trecent ON trecent.stationid=dbIdStanice ");
        // Filtering on tfavorite.stationid turns that outer join into an inner one, so only
        // stations with a tfavorite row come back.
        stringBuilder.append("WHERE tconnect.idstation = dbIdStanice AND tfavorite.stationid=tstations.stationid ");
        // Highest tfavorite.id first. The LinkedHashMap below keeps this order while merging rows.
        stringBuilder.append("ORDER BY tfavorite.id DESC");
        sqlUpit = stringBuilder.toString();

        Cursor kursor = Providers.getDatabase().getReadableDatabase().rawQuery(sqlUpit, null);

        Checks.checkNotNull(kursor);
        // An empty result skips the loop and leaves stations empty after the clear below.
        if (kursor.moveToFirst()) {
            do {
                // Every field of this placeholder is overwritten from the current row.
                Station stanica = new Station(0, null, null, 0, 0, null, 0, null, 0, null, null, false, 4095, null);

                // Columns are looked up by their SELECT alias or name, so renaming one in the
                // query means changing the lookup here too.
                indexId = kursor.getColumnIndex("dbIdStanice");
                int dbIdStanice = 0;
                // NULL integer columns map to 0 and NULL text maps to "", so no field of the built
                // Station is ever null.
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

                indexStateUd = kursor.getColumnIndex("stateid");
                int stateUd = 0;
                if (kursor.isNull(indexStateUd)) {
                    stateUd = 0;
                } else {
                    stateUd = kursor.getInt(indexStateUd);

                }
                stanica.stateId = stateUd;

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
                // Only a positive tfavorite.stationid counts as a favorite.
                stanica.favorite = jeliFav > 0;

                // A station listed under several genres arrives as several rows; merge the genre names
                if (mapaStanica.containsKey(stanica.id)) {
                    Station stanicaTmp = mapaStanica.get(stanica.id);
                    Checks.checkNotNull(stanicaTmp);

                    // Genre names are joined in row order, e.g. rows with "Pop" then "Rock" give
                    // "Pop, Rock".
                    stanicaTmp.setGenres(stanicaTmp.genres + ", " + stanica.genres);

                    // Replacing the value for an existing key keeps the key's original position in
                    // a LinkedHashMap, so the list order is unaffected.
                    mapaStanica.put(stanica.id, stanicaTmp);
                } else {
                    mapaStanica.put(stanica.id, stanica);
                }
            } while(kursor.moveToNext());
        }

        // The cursor is closed before the list is touched, on both the empty and non-empty paths.
        kursor.close();
        fragment.stations.clear();

        Set<Map.Entry<Integer, Station>> entries = mapaStanica.entrySet();
        Iterator<Map.Entry<Integer, Station>> iterator = entries.iterator();
        while(iterator.hasNext()) {
            Station stanicaMapa = iterator.next().getValue();
            fragment.stations.add(stanicaMapa);
        }

        return BuildersKt.withContext(Dispatchers.main, new FavoritesLoadCoroutine(fragment, null), continuation);
    }
}
