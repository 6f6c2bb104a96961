package player;

import com.google.android.exoplayer2.Timeline;

/**
 * Stand-in for ExoPlayer's PlaylistTimeline, which ExoPlayer keeps package-private and whose child
 * timelines it does not expose: the timelines of the playlist items, one after another. Only its
 * emptiness (no window in any child) is read; nothing here asks it for a window or a period.
 */
public final class PlaylistTimeline extends Timeline {
    public final Timeline[] childTimelines;

    public PlaylistTimeline(Timeline[] childTimelines) {
        this.childTimelines = childTimelines;
    }

    @Override
    public int getWindowCount() {
        int count = 0;
        for (Timeline child : childTimelines) {
            count += child.getWindowCount();
        }
        return count;
    }

    @Override
    public int getPeriodCount() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        throw new UnsupportedOperationException();
    }
}
