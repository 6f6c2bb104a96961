/*
 * Runs the main screen under Robolectric and checks its lists, its side panel, search, station
 * picks and favourites. Before each test it seeds the app database with two cities, two genres,
 * forty stations, two favourites and two recent entries. It then builds GlavniActivity and waits
 * until all five pager pages, tagged "f0" to "f4", have views. Tests read the fragments' public
 * lists, click RecyclerView rows and binding buttons, and poll the lists or the database tables
 * with waitFor, because rows are loaded on other threads and arrive later.
 */
package com.solvaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.adapters.StationAdapter;
import app.data.AppState;
import app.data.Country;
import app.data.PlayerViewModel;
import app.data.Providers;
import app.data.Station;
import app.ui.CountryFragment;
import app.ui.FavoritesFragment;
import app.ui.HistoryFragment;
import app.ui.StationsFragment;
import app.ui.DragReorderCallback;
import player.PlayerTestSupport;
import common.CurrentStation;

/** The main screen's lists, panel, search, picks and favourites, run through GlavniActivity. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private ActivityController<GlavniActivity> controller;
    private GlavniActivity activity;

    @Before
    public void fillDatabase() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Translations are installed before the activity is built, so the screen's texts and
        // assertions such as "Pop" can resolve.
        PlayerTestSupport.installTranslations(context);
        // Cleared so no station is picked when a test starts; the favourite-button test depends on
        // its first click finding none.
        CurrentStation.stationId = 0;
        CurrentStation.favorite = false;
        SQLiteDatabase db = Providers.getDatabase().getWritableDatabase();
        // The state ids are what tstations.stateid points to: odd station ids go to Lisboa (1) and
        // even ones to Porto (2).
        db.execSQL("INSERT INTO tstates (id, name) VALUES (1, 'Lisboa'), (2, 'Porto')");
        // ord puts pop (1) before rock (2), so genre row 0 is pop.
        db.execSQL("INSERT INTO tgenres (id, name, ord) VALUES (1, 'rock', 2), (2, 'pop', 1)");
        // 40 stations: 1 is recommended, 2 ranks highest, 3 is "Rádio Renascença" in both genres.
        for (int id = 1; id <= 40; id++) {
            String name = id == 3 ? "Rádio Renascença" : "Estação " + id;
            // topstation gives station 2 a rank of 1000 and every other station 100 - id (station
            // 3 gets 97, station 40 gets 60), and only station 1 has a nonzero recommend. The
            // expected order is therefore 1, 2, 3, and 40 comes last.
            db.execSQL("INSERT INTO tstations (stationid, name, streampath, stateid, topstation, webpath, streamtype, songn, recommend) VALUES (?, ?, ?, ?, ?, ?, 0, '', ?)",
                    new Object[]{id, name, "https://radio.example/stream/" + id, id % 2 == 0 ? 2 : 1, id == 2 ? 1000 : 100 - id, "/s" + id, id == 1 ? 5 : 0});
            // Every station is in genre 1 (rock).
            db.execSQL("INSERT INTO tconnect (idstation, idgenre) VALUES (?, 1)", new Object[]{id});
        }
        // Station 3 also joins pop, so pop lists exactly one station and a search for station 3
        // merges two genre names.
        db.execSQL("INSERT INTO tconnect (idstation, idgenre) VALUES (3, 2)");
        // The favourites tab shows the highest tfavorite id first, so station 6 leads.
        db.execSQL("INSERT INTO tfavorite (id, stationid) VALUES (1, 5), (2, 6)");
        // The recent tab keeps ascending id order, so station 7 leads.
        db.execSQL("INSERT INTO trecent (id, stationid) VALUES (1, 7), (2, 8)");

        controller = Robolectric.buildActivity(GlavniActivity.class).setup();
        activity = controller.get();
        AppState.mainScreenStart = 0; // the observers' one-second guard after start
        // Passes only when every page 0 to 4 exists and has inflated its view. Later lookups by
        // tag "f" + position depend on this.
        assertTrue(waitFor(() -> {
            for (int i = 0; i < 5; i++) {
                Fragment page = activity.getSupportFragmentManager().findFragmentByTag("f" + i);
                if (page == null || page.getView() == null) return false;
            }
            return true;
        }));
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    @Test
    public void eachTabShowsItsRows() throws Exception {
        StationsFragment stations = (StationsFragment) page(0);
        CountryFragment cities = (CountryFragment) page(1);
        HistoryFragment recent = (HistoryFragment) page(3);
        FavoritesFragment favourites = (FavoritesFragment) page(4);
        // Expected counts: 40 stations; 4 cities, which are two leading rows plus the two seeded
        // states; 2 recent; 2 favourites; 2 genres, read through the genre page's adapter.
        assertTrue(waitFor(() -> stations.stations.size() == 40 && cities.countries.size() == 4
                && recent.stations.size() == 2 && favourites.stations.size() == 2 && rows(page(2)) == 2));
        assertEquals(1, stations.stations.get(0).id); // recommended first
        assertEquals(2, stations.stations.get(1).id); // then by rank
        assertEquals("Rádio Renascença", stations.stations.get(2).name);
        // The two leading city rows have ids -1 and 0, ahead of the seeded cities.
        assertEquals(-1, cities.countries.get(0).id);
        assertEquals(0, cities.countries.get(1).id);
        assertEquals("Lisboa", cities.countries.get(2).name);
        // The stored name 'pop' is shown capitalised.
        assertEquals("Pop", ((app.adapters.GenreAdapter) list(page(2)).getAdapter()).genres.get(0).name);
        assertEquals(7, recent.stations.get(0).id);
        assertEquals(6, favourites.stations.get(0).id); // newest first
    }

    @Test
    public void genreAndCityFillThePanelAndBackEmptiesIt() throws Exception {
        waitFor(() -> rows(page(2)) == 2);
        clickRow(list(page(2)), 0); // "Pop": only station 3
        // The genre tap fills the side panel and makes it visible, with the genre's name as its
        // title.
        assertTrue(waitFor(() -> activity.binding.layUniverzalna.getVisibility() == View.VISIBLE));
        assertEquals("Pop", activity.binding.titleText.getText().toString());
        assertEquals(1, activity.universalStations.size());
        assertEquals("Rádio Renascença", activity.universalStations.get(0).name);
        activity.binding.txtUniverzalnaBack.performClick();
        // Back empties the panel's list and hides it with INVISIBLE rather than GONE.
        assertEquals(0, activity.universalStations.size());
        assertEquals(View.INVISIBLE, activity.binding.layUniverzalna.getVisibility());

        CountryFragment cities = (CountryFragment) page(1);
        waitFor(() -> cities.countries.size() == 4);
        // Row 3 is the second seeded city, after the two leading rows and Lisboa.
        Country porto = cities.countries.get(3);
        assertEquals("Porto", porto.name);
        clickRow(list(cities), 3);
        // Porto holds the 20 even-numbered stations, as checked on the next lines.
        assertTrue(waitFor(() -> activity.universalStations.size() == 20));
        assertEquals("Porto", activity.binding.titleText.getText().toString());
        for (Station station : activity.universalStations) {
            assertEquals(0, station.id % 2);
        }
        activity.binding.txtUniverzalnaBack.performClick();
        assertEquals(0, activity.universalStations.size());
    }

    @Test
    public void searchMatchesAnyLetterForSDjCZAndMergesGenres() throws Exception {
        // The search icon opens the search panel.
        activity.binding.imgPretraga.performClick();
        assertEquals(View.VISIBLE, activity.binding.layPretraga.getVisibility());
        // The query has no cedilla, yet it still finds "Rádio Renascença".
        activity.binding.srcPretraga.setQuery("renascenca", false);
        assertTrue(waitFor(() -> activity.searchStations.size() == 1));
        Station found = activity.searchStations.get(0);
        assertEquals("Rádio Renascença", found.name);
        // Either order is accepted for the merged genre names.
        assertTrue(found.genres.equals("rock, pop") || found.genres.equals("pop, rock"));
        activity.binding.srcPretraga.setQuery("esta", false);
        activity.binding.srcPretraga.setQuery("", false); // before that search ends: it shows nothing
        // The "esta" search would match the 39 names that begin with "Estação". Sleeping first
        // lets it finish on its thread, so that idling would deliver its rows if the empty query
        // did not cancel them.
        Thread.sleep(500);
        idle();
        assertEquals(0, activity.searchStations.size());
        activity.binding.txtPretragaBack.performClick();
        assertEquals(View.INVISIBLE, activity.binding.layPretraga.getVisibility());
    }

    @Test
    public void aPickGoesFirstIntoRecentWhichKeepsAtMost31() throws Exception {
        SQLiteDatabase db = Providers.getDatabase().getWritableDatabase();
        // Replaces the two seeded rows with 31 rows whose ids and station ids both run from 1 to
        // 31.
        db.execSQL("DELETE FROM trecent");
        for (int id = 1; id <= 31; id++) {
            db.execSQL("INSERT INTO trecent (id, stationid) VALUES (?, ?)", new Object[]{id, id});
        }
        StationsFragment stations = (StationsFragment) page(0);
        waitFor(() -> stations.stations.size() == 40);
        // The last row is station 40: it is not recommended and has the lowest rank, 60.
        int last = stations.stations.size() - 1;
        Station picked = stations.stations.get(last);
        assertEquals(40, picked.id);
        // Scrolls first so that a view holder is bound at that position before clickRow looks for
        // it.
        list(stations).scrollToPosition(last);
        idle();
        clickRow(list(stations), last);
        // The click records the pick in CurrentStation at once and writes the name into the player
        // bar.
        assertEquals(40, CurrentStation.stationId);
        assertEquals(picked.name, activity.binding.txtImeStanicePlayer.getText().toString());
        // One read per check: the pick rewrites trecent (delete, then insert) meanwhile.
        assertTrue(waitFor(() -> {
            List<Integer> ids = recentIds();
            return ids.size() == 31 && ids.get(0) == 40;
        }));
        // Station 1, which was first, is now second behind 40. With the size still at 31, one old
        // entry has been dropped.
        assertEquals(Integer.valueOf(1), recentIds().get(1));
        HistoryFragment recent = (HistoryFragment) page(3);
        assertTrue(waitFor(() -> { // the tab reloads once the pick's rewrite is done
            try {
                return recent.stations.get(0).id == 40;
            } catch (IndexOutOfBoundsException | NullPointerException refilling) {
                return false;
            }
        }));
    }

    @Test
    public void reloadedRowsReachTheListsOnlyOnTheMainThread() throws Exception {
        HistoryFragment recent = (HistoryFragment) page(3);
        FavoritesFragment favourites = (FavoritesFragment) page(4);
        assertTrue(waitFor(() -> recent.stations.size() == 2 && favourites.stations.size() == 2));
        SQLiteDatabase db = Providers.getDatabase().getWritableDatabase();
        db.execSQL("DELETE FROM trecent");
        db.execSQL("DELETE FROM tfavorite");
        PlayerViewModel.instance.reloadRecent.setValue(true); // reloads the recent tab
        PlayerViewModel.instance.reloadFavorites.setValue(true); // reloads the favourites tab
        Thread.sleep(1000); // the loaders end on their threads; the main thread has not run
        // Both lists still hold 2 rows: the loaders have finished, but their results wait for the
        // main thread to run.
        assertEquals(2, recent.stations.size());
        assertEquals(2, favourites.stations.size());
        // Only during this wait do the empty results replace the rows.
        assertTrue(waitFor(() -> recent.stations.isEmpty() && favourites.stations.isEmpty()));
    }

    @Test
    public void theFavouriteButtonAddsThenRemoves() throws Exception {
        activity.binding.imgFavoritPlayer.performClick(); // no station yet: a toast only
        // With no station picked, the favourites table is unchanged.
        assertEquals(2, favouriteIds().size());
        StationsFragment stations = (StationsFragment) page(0);
        waitFor(() -> stations.stations.size() == 40);
        clickRow(list(stations), 0); // station 1
        activity.binding.imgFavoritPlayer.performClick();
        // After a pick, the same button adds the current station (1) to tfavorite, and the
        // favourites tab grows to 3.
        assertTrue(waitFor(() -> favouriteIds().contains(1)));
        FavoritesFragment favourites = (FavoritesFragment) page(4);
        assertTrue(waitFor(() -> favourites.stations.size() == 3));
        activity.binding.imgFavoritPlayer.performClick();
        // A second click removes station 1 from the table and from the tab.
        assertTrue(waitFor(() -> !favouriteIds().contains(1) && favourites.stations.size() == 2));
    }

    @Test
    public void aDragSavesTheNewOrder() throws Exception {
        FavoritesFragment favourites = (FavoritesFragment) page(4);
        assertTrue(waitFor(() -> favourites.stations.size() == 2 && list(favourites).getChildCount() == 2));
        RecyclerView rv = list(favourites);
        // The callback is used directly on the adapter, without a touch gesture. onMove swaps rows
        // 0 and 1, and clearView ends the drag, which writes the new order.
        DragReorderCallback drag = new DragReorderCallback((StationAdapter) rv.getAdapter());
        RecyclerView.ViewHolder first = rv.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder second = rv.findViewHolderForAdapterPosition(1);
        assertTrue(drag.onMove(rv, first, second));
        drag.clearView(rv, first);
        // Shown 5 above 6 now, so 5 gets the higher id.
        assertTrue(waitFor(() -> {
            List<Integer> ids = favouriteIds();
            // favouriteIds sorts by descending id, so index 0 is the row with the higher id.
            return ids.size() == 2 && ids.get(0) == 5;
        }));
    }

    private Fragment page(int position) {
        // Idles first so that pending fragment work runs before the lookup by ViewPager2's "f" +
        // position tag.
        idle();
        return activity.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    private static RecyclerView list(Fragment fragment) {
        // Requires the RecyclerView to be the first child of the fragment's root ViewGroup.
        return (RecyclerView) ((android.view.ViewGroup) fragment.requireView()).getChildAt(0);
    }

    private static int rows(Fragment fragment) {
        // Returns -1 while the page, its view or its adapter is missing, which sets "not ready"
        // apart from an empty list (0).
        RecyclerView.Adapter<?> adapter = fragment == null || fragment.getView() == null ? null : list(fragment).getAdapter();
        return adapter == null ? -1 : adapter.getItemCount();
    }

    private void clickRow(RecyclerView rv, int position) throws Exception {
        // Waits until a holder is bound at the position, clicks its item view, then idles so that
        // work posted by the click runs.
        assertTrue(waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null));
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static List<Integer> recentIds() {
        // Oldest first, in the order the rows were inserted.
        return ids("SELECT stationid FROM trecent ORDER BY id");
    }

    private static List<Integer> favouriteIds() {
        // Highest id first, matching the favourites tab's order.
        return ids("SELECT stationid FROM tfavorite ORDER BY id DESC");
    }

    private static List<Integer> ids(String sql) {
        List<Integer> ids = new ArrayList<>();
        // try-with-resources closes the cursor even when reading fails.
        try (Cursor cursor = Providers.getDatabase().getReadableDatabase().rawQuery(sql, null)) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getInt(0));
            }
        }
        return ids;
    }

    private static void idle() {
        // Moves the main looper's clock forward 10 ms and runs the tasks that fall due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    /** PlayerTestSupport.waitFor with the lists' 10 s. */
    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        return PlayerTestSupport.waitFor(condition, 10_000);
    }
}
