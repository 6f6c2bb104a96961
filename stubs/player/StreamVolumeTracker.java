package player;

/**
 * Stand-in for ExoPlayer's internal StreamVolumeManager, as app.ads.ZipDownloadTask calls it; the
 * app's player follows no stream volume through it, so refresh has nothing to update.
 */
public final class StreamVolumeTracker {
    public void refresh() {
    }

    /** Stand-in for its volume-change receiver. */
    public static final class ChangeReceiver {
        public static int flags;

        private ChangeReceiver() {}
    }
}
