package server;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the station-list download host: GET
 * /bazasqlitespremnazip/portugal/re-baza-down-android-json-v1.zip answers a zip holding
 * db-android-v1.json, zipped at request time from the data file stubs/server/stations.json (or the
 * file named by the system property {@code radio.stations}).
 * The system property {@code radio.stub.list} picks the answer: "ok" (default),
 * "error" (HTTP 500) or "broken" (a zip whose JSON does not parse).
 */
public final class StationListHost {
    public static final String PATH = "/bazasqlitespremnazip/portugal/re-baza-down-android-json-v1.zip";
    public static final String ENTRY = "db-android-v1.json";

    /** Number of downloads asked for. */
    public static volatile int hits;

    private StationListHost() {}

    static void handle(OutputStream out) throws IOException {
        hits++;
        String m = System.getProperty("radio.stub.list", "ok");
        if (m.equals("error")) {
            StubServers.respond(out, 500, "text/plain", "server error\n".getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] json = m.equals("broken") ? "{\"tstations\": [ {\"stationid\": ".getBytes(StandardCharsets.UTF_8) : json();
        StubServers.respond(out, 200, "application/zip", zip(json));
    }

    /** The data file's bytes. */
    public static byte[] json() throws IOException {
        return Files.readAllBytes(dataFile().toPath());
    }

    public static File dataFile() {
        String p = System.getProperty("radio.stations");
        return new File(p != null ? p : "stubs/server/stations.json");
    }

    static byte[] zip(byte[] json) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(ENTRY));
            zip.write(json);
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }
}
