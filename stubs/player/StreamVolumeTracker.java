package player;

/** Stand-in for ExoPlayer's internal StreamVolumeManager, as app.ads.ZipDownloadTask calls it. */
public final class StreamVolumeTracker {
    public int refreshCount;

    public void refresh() {
        refreshCount++;
    }

    /** Stand-in for its volume-change receiver. */
    public static final class ChangeReceiver {
        public static int flags;

        private ChangeReceiver() {}
    }
}
