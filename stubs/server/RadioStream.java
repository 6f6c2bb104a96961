/*
 * Streams until the socket closes or the thread is interrupted: handle writes the HTTP head, then
 * the 44-byte WAV header, then 50 ms sine chunks, splitting each chunk where the ICY metadata
 * interval falls and pacing output once the burst has gone out.
 */
package server;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for a radio station's stream: GET /stream/N answers an endless 16-bit PCM mono 44.1 kHz
 * WAV (RIFF and data sizes 0xFFFFFFFF, a quiet sine tone), HTTP/1.0 with icy-name, icy-genre and
 * icy-br headers; when the request has "Icy-MetaData: 1" also "icy-metaint: 8192" and, after every
 * 8192 body bytes, an ICY block with StreamTitle='Artist K - Song K', K going up every
 * {@link #TITLE_SECONDS} seconds of audio. The first 4 s go out at once, the rest in real time.
 */
public final class RadioStream {
    public static final String PATH = "/stream/";
    static final int RATE = 44100, METAINT = 8192, TITLE_SECONDS = 5;

    private RadioStream() {}

    static void handle(OutputStream out, String n, boolean icy, Socket s) throws IOException {
        String head = "HTTP/1.0 200 OK\r\nContent-Type: audio/wav\r\nicy-name: Stand-in Radio " + n + "\r\nicy-genre: Stand-in\r\nicy-br: 705\r\n"
                + (icy ? "icy-metaint: " + METAINT + "\r\n" : "") + "Cache-Control: no-cache\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        int untilMeta = METAINT;
        String sentTitle = null;
        double phase = 0;
        long startNs = System.nanoTime();
        long audioBytes = 0;
        byte[] pending = wavHeader();
        final int burst = RATE * 2 * 4;
        try {
            while (!s.isClosed()) {
                if (pending == null) {
                    pending = new byte[RATE * 2 / 20]; // 50 ms
                    for (int i = 0; i < pending.length; i += 2) {
                        short v = (short) (Math.sin(phase) * 3000);
                        phase += 2 * Math.PI * 440 / RATE;
                        pending[i] = (byte) v;
                        pending[i + 1] = (byte) (v >> 8);
                    }
                }
                int off = 0;
                while (off < pending.length) {
                    int len = icy ? Math.min(untilMeta, pending.length - off) : pending.length - off;
                    out.write(pending, off, len);
                    off += len;
                    audioBytes += len;
                    untilMeta -= len;
                    if (icy && untilMeta == 0) {
                        untilMeta = METAINT;
                        long k = 1 + audioBytes / (RATE * 2L) / TITLE_SECONDS;
                        String t = "Artist " + k + " - Song " + k;
                        if (t.equals(sentTitle)) {
                            out.write(0);
                        } else {
                            byte[] m = ("StreamTitle='" + t + "';StreamUrl='';").getBytes(StandardCharsets.UTF_8);
                            int blocks = (m.length + 15) / 16;
                            byte[] blk = new byte[1 + blocks * 16];
                            blk[0] = (byte) blocks;
                            System.arraycopy(m, 0, blk, 1, m.length);
                            out.write(blk);
                            sentTitle = t;
                        }
                    }
                }
                out.flush();
                pending = null;
                if (audioBytes > burst) {
                    // burst is 44100*2*4 = 352800 bytes. Past that, each further 88200 bytes is
                    // due one second later; audioBytes also counts the 44 header bytes.
                    long dueNs = startNs + (audioBytes - burst) * 1_000_000_000L / (RATE * 2);
                    long sleep = (dueNs - System.nanoTime()) / 1_000_000;
                    if (sleep > 0) Thread.sleep(sleep);
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    static byte[] wavHeader() {
        ByteBuffer b = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(0xFFFFFFFF).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(RATE).putInt(RATE * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(0xFFFFFFFF);
        return b.array();
    }
}
