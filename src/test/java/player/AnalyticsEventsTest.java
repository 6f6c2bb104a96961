/*
 * In a fresh app holding one genre and one station, taps the genre page's first row and then
 * submits a search, checking that AnalyticsShadow recorded an event starting with "zanr" and one
 * starting with "search" that contains the query.
 */
package player;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solvaro.GlavniActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.data.Providers;

import start.AnalyticsShadow;

/** The analytics events a user's actions cause: a genre tap ("zanr") and a search ("search"). */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsEventsTest {

    @Test
    public void genreTapAndSearchAreLogged() throws Exception {
        Application app = PlayerTestSupport.freshApp();
        SQLiteDatabase db = Providers.getDatabase().getWritableDatabase();
        db.execSQL("INSERT INTO tgenres (id, name, ord) VALUES (1, 'jazz', 1)");
        db.execSQL("INSERT INTO tstations (stationid, name, streampath, stateid, topstation, webpath, streamtype, songn, recommend) VALUES (1, 'Jazz Um', 'https://radio.example/stream/1', 1, 1, '/j1', 0, '', 0)");
        db.execSQL("INSERT INTO tconnect (idstation, idgenre) VALUES (1, 1)");
        GlavniActivity activity = Robolectric.buildActivity(GlavniActivity.class).setup().get();

        // The tap happens inside the condition, as soon as row 0 is bound, and returning true ends
        // the wait after exactly one click.
        assertTrue(PlayerTestSupport.waitFor(() -> {
            Fragment genres = activity.getSupportFragmentManager().findFragmentByTag("f2");
            if (genres == null || genres.getView() == null) return false;
            RecyclerView list = (RecyclerView) ((android.view.ViewGroup) genres.requireView()).getChildAt(0);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
            if (row == null) return false;
            row.itemView.performClick();
            return true;
        }, 10000));
        // The recorded events go into the failure message for diagnosis.
        assertTrue(AnalyticsShadow.events.toString(), PlayerTestSupport.waitFor(() -> AnalyticsShadow.events.stream().anyMatch(e -> e.startsWith("zanr")), 5000));

        // Passing true submits the query, unlike setting the text alone.
        activity.binding.srcPretraga.setQuery("jazz", true);
        PlayerTestSupport.idle();
        assertTrue(AnalyticsShadow.events.toString(), AnalyticsShadow.events.stream().anyMatch(e -> e.startsWith("search") && e.contains("jazz")));
    }
}
