package server;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the stats address: GET /stats/downdb/?co=... records the hit (a counter and the
 * last query, read by tests and the start command) and answers 200.
 */
public final class StatsHost {
    public static final String PATH = "/stats/";

    public static volatile int hits;
    public static volatile String lastQuery;

    private StatsHost() {}

    static void handle(OutputStream out, String query) throws IOException {
        synchronized (StatsHost.class) {
            hits++;
            lastQuery = query;
        }
        StubServers.respond(out, 200, "text/plain", "ok\n".getBytes(StandardCharsets.UTF_8));
    }
}
