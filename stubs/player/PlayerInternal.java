package player;

/** Stand-in for ExoPlayer's internal ExoPlayerImplInternal, only its PlaybackInfoUpdate. */
public final class PlayerInternal {
    private PlayerInternal() {}

    /** What the playback thread reports: the new state and how many operations it acknowledges. */
    public static final class PlaybackInfoUpdate {
        public PlaybackInfo playbackInfo;
        public int operationAcks;
        public boolean hasDiscontinuity;
        public int discontinuityReason;
        public boolean hasPlayWhenReadyReason;
        public int playWhenReadyReason;

        public PlaybackInfoUpdate(PlaybackInfo playbackInfo) {
            this.playbackInfo = playbackInfo;
        }
    }
}
