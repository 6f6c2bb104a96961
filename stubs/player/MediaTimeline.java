package player;

/** Stand-in for ExoPlayer's internal Timeline, as the merged player code in app.ads.CallbackRunnable reads it. */
public class MediaTimeline {
    public boolean isEmpty() {
        return true;
    }
}
