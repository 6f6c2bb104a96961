package server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the app's three outside hosts on this machine: one small HTTP server on 127.0.0.1
 * (a port chosen at start) that routes
 * GET /bazasqlitespremnazip/... to {@link StationListHost} (the station-list download host),
 * GET /stats/... to {@link StatsHost} (the stats address) and
 * GET /stream/N to {@link RadioStream} (a radio station's stream).
 * The app's OkHttp interceptor sends every request to the address in the system property
 * {@code radio.server} (see {@link #pointAppHere()}), keeping path and query.
 * Run alone: {@code java -cp target/classes server.StubServers [port]}.
 */
public final class StubServers {
    /** System property the app reads: the scheme, host and port all its requests go to. */
    public static final String PROPERTY = "radio.server";

    private final ServerSocket socket;
    private final List<Socket> clients = new CopyOnWriteArrayList<>();

    private StubServers(int port) throws IOException {
        socket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread acceptor = new Thread(this::acceptLoop, "stub-server-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** Starts the servers on a free port. */
    public static StubServers start() throws IOException {
        return new StubServers(0);
    }

    /** Starts the servers on a free port and sets {@code radio.server} to their address. */
    public static StubServers startAndPointAppHere() throws IOException {
        StubServers s = start();
        s.pointAppHere();
        return s;
    }

    public void pointAppHere() {
        System.setProperty(PROPERTY, url());
    }

    /** The address, e.g. "http://127.0.0.1:41234". */
    public String url() {
        return "http://127.0.0.1:" + socket.getLocalPort();
    }

    public void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
        for (Socket c : clients) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
        if (url().equals(System.getProperty(PROPERTY))) System.clearProperty(PROPERTY);
    }

    private void acceptLoop() {
        while (!socket.isClosed()) {
            try {
                Socket s = socket.accept();
                clients.add(s);
                Thread t = new Thread(() -> serve(s), "stub-server-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket s) {
        try (Socket c = s) {
            BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.ISO_8859_1));
            String requestLine = in.readLine();
            if (requestLine == null) return;
            boolean icy = false;
            for (String line; (line = in.readLine()) != null && !line.isEmpty(); ) {
                if (line.toLowerCase(Locale.ROOT).replace(" ", "").equals("icy-metadata:1")) icy = true;
            }
            String[] parts = requestLine.split(" ");
            String target = parts.length > 1 ? parts[1] : "/";
            int q = target.indexOf('?');
            String path = q < 0 ? target : target.substring(0, q);
            String query = q < 0 ? "" : target.substring(q + 1);
            OutputStream out = c.getOutputStream();
            if (!parts[0].equals("GET")) {
                respond(out, 405, "text/plain", "method not allowed\n".getBytes(StandardCharsets.UTF_8));
            } else if (path.equals(StationListHost.PATH)) {
                StationListHost.handle(out);
            } else if (path.startsWith(StatsHost.PATH)) {
                StatsHost.handle(out, query);
            } else if (path.startsWith(RadioStream.PATH)) {
                RadioStream.handle(out, path.substring(RadioStream.PATH.length()), icy, c);
            } else {
                respond(out, 404, "text/plain", "not found\n".getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            // the client went away
        } finally {
            clients.remove(s);
        }
    }

    /** A whole response with a length, then the connection closes. */
    static void respond(OutputStream out, int status, String type, byte[] body) throws IOException {
        String reason = status == 200 ? "OK" : status == 404 ? "Not Found" : status == 405 ? "Method Not Allowed" : "Internal Server Error";
        String head = "HTTP/1.1 " + status + " " + reason + "\r\nContent-Type: " + type + "\r\nContent-Length: " + body.length
                + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
    }

    public static void main(String[] args) throws Exception {
        StubServers s = new StubServers(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stub servers at " + s.url() + " (Ctrl-C stops)");
        Thread.currentThread().join();
    }
}
