package j4;

/** Stand-in for ExoPlayer's Id3Decoder.FramePredicate (a_2.c = evaluate). */
public final class g_2 {
    public interface a_2 {
        boolean c(int majorVersion, int id0, int id1, int id2, int id3);
    }
}
