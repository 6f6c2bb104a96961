package player;

import com.google.android.exoplayer2.Timeline;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ExoPlayer's ExoPlayerImpl, which ExoPlayer keeps package-private, with the fields
 * and calls app.ads.CallbackRunnable uses; updatePlaybackInfo keeps the applied state.
 */
public final class PlayerImpl {
    public int pendingOperationCount;
    public int pendingDiscontinuityReason;
    public boolean hasPendingDiscontinuity;
    public int pendingPlayWhenReadyReason;
    public PlaybackInfo playbackInfo = new PlaybackInfo();
    public int maskingWindowIndex = -1;
    public long maskingPositionMs;
    public final List<MediaSourceHolder> mediaSourceHolders = new ArrayList<>();

    /** Without period durations every position resolves to itself. */
    public long resolvePosition(Timeline timeline, PlaybackInfo.PeriodId periodId, long positionUs) {
        return positionUs;
    }

    public void updatePlaybackInfo(PlaybackInfo playbackInfo, int timelineChangeReason, int playWhenReadyReason,
            boolean seekProcessed, boolean positionDiscontinuity, int discontinuityReason, long discontinuityWindowStartPositionUs,
            int ignoredMediaItemTransitionReason) {
        this.playbackInfo = playbackInfo;
    }

    /** One playlist item and its timeline. */
    public static final class MediaSourceHolder {
        public Timeline timeline = Timeline.EMPTY;
    }
}
