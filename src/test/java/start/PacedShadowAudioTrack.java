/*
 * The two write hooks ask room() how many bytes fit, pass only that many to Robolectric's own
 * write, then add the whole frames written to framesWritten. getPlaybackHeadPosition reports
 * framesPlayed. Both paths first call advance(), which turns the wall-clock time since the last
 * call into played frames. The three counters are read and changed only under the instance lock,
 * and flush() zeroes them and restarts the clock.
 */
package start;

import android.media.AudioTrack;
import java.nio.ByteBuffer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioTrack;

/**
 * Robolectric's ShadowAudioTrack "plays" every byte the moment it is written (playback head =
 * bytes written / frame size), so ExoPlayer's position runs to the end of the buffer and the
 * player flips READY -> BUFFERING. This shadow consumes frames in real time while PLAYSTATE_PLAYING
 * and accepts writes only up to the track's buffer size.
 */
@Implements(AudioTrack.class)
public class PacedShadowAudioTrack extends ShadowAudioTrack {
    @org.robolectric.annotation.RealObject AudioTrack track;
    /**
     * A lastNs of -1 means there is no clock reading yet, so the next advance() only starts the
     * clock and counts no frames.
     */
    private long framesWritten, framesPlayed, lastNs = -1;

    private int frameSize() {
        // The result is at least 1, so the divisions and the modulo below never divide by zero;
        // for example, stereo 16-bit gives 2 * 2 = 4 bytes a frame.
        return Math.max(1, track.getChannelCount() * bytesPerSample(track.getAudioFormat()));
    }

    private static int bytesPerSample(int enc) {
        switch (enc) {
            case android.media.AudioFormat.ENCODING_PCM_8BIT: return 1;
            case android.media.AudioFormat.ENCODING_PCM_FLOAT:
            case android.media.AudioFormat.ENCODING_PCM_32BIT: return 4;
            case android.media.AudioFormat.ENCODING_PCM_24BIT_PACKED: return 3;
            default: return 2;
        }
    }

    private synchronized void advance() {
        long now = System.nanoTime();
        // lastNs moves on at every call, so time spent paused or stopped is never counted as
        // played.
        if (track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING && lastNs >= 0) {
            // For example, 10 ms at 44100 Hz gives 10_000_000 * 44100 / 1_000_000_000 = 441
            // frames; integer division drops any remainder.
            framesPlayed += (now - lastNs) * track.getSampleRate() / 1_000_000_000L;
            framesPlayed = Math.min(framesPlayed, framesWritten); // underrun: stall
        }
        lastNs = now;
    }

    private synchronized int room(int size) {
        advance();
        int capBytes = track.getBufferSizeInFrames() * frameSize();
        // A capacity that is not positive means there is no limit, so the whole write is accepted.
        if (capBytes <= 0) return size;
        long free = capBytes - (framesWritten - framesPlayed) * frameSize();
        // The result is rounded down to whole frames, so with 4-byte frames and 10 free bytes only
        // 8 are accepted; when free is negative the result is 0.
        return (int) Math.max(0, Math.min(size, free - free % frameSize()));
    }

    @Implementation
    protected int native_write_native_bytes(ByteBuffer buf, int pos, int size, int format, boolean blocking) {
        int n = room(size);
        if (n == 0) return 0;
        int w = super.native_write_native_bytes(buf, pos, n, format, blocking);
        synchronized (this) { if (w > 0) framesWritten += w / frameSize(); }
        return w;
    }

    @Implementation
    protected int native_write_byte(byte[] data, int off, int size, int format, boolean blocking) {
        int n = room(size);
        if (n == 0) return 0;
        int w = super.native_write_byte(data, off, n, format, blocking);
        synchronized (this) { if (w > 0) framesWritten += w / frameSize(); }
        return w;
    }

    @Implementation
    protected synchronized int getPlaybackHeadPosition() {
        advance();
        return (int) framesPlayed;
    }

    @Implementation
    protected synchronized void flush() {
        super.flush();
        framesWritten = framesPlayed = 0;
        lastNs = -1;
    }
}
