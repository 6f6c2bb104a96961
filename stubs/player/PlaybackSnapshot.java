package player;

/** Stand-in for ExoPlayer's PlaybackInfo, which ExoPlayer keeps package-private: the two values read from it. */
public class PlaybackSnapshot {
    public boolean ready;
    public int state;
}
