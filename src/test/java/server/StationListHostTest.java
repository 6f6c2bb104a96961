package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The station-list stand-in serves the zip the app expects: db-android-v1.json with BackupData's JSON names. */
public class StationListHostTest {
    private StubServers servers;

    @Before public void start() throws Exception {
        servers = StubServers.start();
    }

    @After public void stop() {
        servers.stop();
        StationListHost.mode = null;
    }

    private HttpURLConnection get() throws Exception {
        return (HttpURLConnection) new URL(servers.url() + StationListHost.PATH).openConnection();
    }

    @Test public void servesZipOfBackupDataJson() throws Exception {
        HttpURLConnection c = get();
        assertEquals(200, c.getResponseCode());
        JsonObject root;
        try (ZipInputStream zip = new ZipInputStream(c.getInputStream())) {
            ZipEntry e = zip.getNextEntry();
            assertEquals("db-android-v1.json", e.getName());
            root = JsonParser.parseReader(new InputStreamReader(zip, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        assertEquals(set("tconnect", "tgenres", "tstates", "tstations", "tsettings"), root.keySet());
        JsonObject settings = root.getAsJsonObject("tsettings");
        assertEquals(set("apva", "apvh", "apvs", "apvi", "atime"), settings.keySet());
        assertTrue("a newer build than 2.5.0", settings.get("apva").getAsLong() > 250);
        Set<Integer> states = ids(root.getAsJsonArray("tstates"), "id", set("id", "name"));
        Set<Integer> genres = ids(root.getAsJsonArray("tgenres"), "id", set("id", "name", "ord"));
        Set<Integer> stations = ids(root.getAsJsonArray("tstations"), "stationid",
                set("stationid", "name", "streampath", "stateid", "topstation", "webpath", "streamtype", "songn", "recommend"));
        assertTrue(stations.size() >= 24);
        int recommended = 0;
        for (JsonElement s : root.getAsJsonArray("tstations")) {
            JsonObject o = s.getAsJsonObject();
            assertTrue(states.contains(o.get("stateid").getAsInt()));
            assertTrue(o.get("streampath").getAsString().startsWith("https://radio.example/stream/"));
            if (o.get("recommend").getAsInt() > 0) recommended++;
        }
        assertTrue(recommended > 0);
        Set<Integer> linked = new TreeSet<>();
        for (JsonElement l : root.getAsJsonArray("tconnect")) {
            JsonObject o = l.getAsJsonObject();
            assertEquals(set("idstation", "idgenre"), o.keySet());
            assertTrue(genres.contains(o.get("idgenre").getAsInt()));
            linked.add(o.get("idstation").getAsInt());
        }
        assertEquals("every station has a genre", stations, linked);
    }

    @Test public void errorSwitchAnswers500() throws Exception {
        StationListHost.mode = "error";
        assertEquals(500, get().getResponseCode());
    }

    private static Set<Integer> ids(JsonArray items, String idKey, Set<String> keys) {
        Set<Integer> ids = new TreeSet<>();
        for (JsonElement e : items) {
            assertEquals(keys, e.getAsJsonObject().keySet());
            assertTrue("unique " + idKey, ids.add(e.getAsJsonObject().get(idKey).getAsInt()));
        }
        return ids;
    }

    private static Set<String> set(String... s) {
        return new HashSet<>(Arrays.asList(s));
    }
}
