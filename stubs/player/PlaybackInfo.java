package player;

import com.google.android.exoplayer2.Timeline;

/**
 * Stand-in for ExoPlayer's PlaybackInfo, which ExoPlayer keeps package-private, with the fields
 * app.ads.CallbackRunnable and app.main.Callbacks read.
 */
public final class PlaybackInfo {
    public Timeline timeline = Timeline.EMPTY;
    public PeriodId periodId = new PeriodId(0, -1);
    public long requestedPositionUs;
    public long positionUs;
    public boolean playWhenReady;
    public int playbackState;

    /** Stand-in for MediaPeriodId: the period's index, and the ad group index (-1 for content). */
    public static final class PeriodId {
        public final int periodIndex;
        public final int adGroupIndex;

        public PeriodId(int periodIndex, int adGroupIndex) {
            this.periodIndex = periodIndex;
            this.adGroupIndex = adGroupIndex;
        }

        public boolean isAd() {
            return adGroupIndex != -1;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof PeriodId && ((PeriodId) o).periodIndex == periodIndex && ((PeriodId) o).adGroupIndex == adGroupIndex;
        }

        @Override
        public int hashCode() {
            return periodIndex * 31 + adGroupIndex;
        }
    }
}
