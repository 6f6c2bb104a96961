package player;

/**
 * Stand-in for ExoPlayer's internal StreamVolumeManager, as app.ads.ZipDownloadTask calls it; the
 * app's player follows no stream volume through it, so refresh has nothing to update.
 */
public final class StreamVolumeTracker {
    public void refresh() {
    }
}
