/*
 * Runs one of two actions picked by type, casting payload and extra to what that branch needs.
 * Type 0 handles a failed download response on a MainActivity. It logs a baza_down_error event and
 * starts the second archive download. Any other type applies a playback info update from the
 * internal player to a PlayerImpl, and holds the state back until every outstanding operation has
 * been acknowledged.
 */
package app.ads;

import android.os.Bundle;

import app.data.Providers;

import com.solvaro.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import okhttp3.Response;
import timber.log.Timber;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import player.PlaybackInfo;
import player.PlayerImpl;
import player.PlayerInternal;
import player.PlaylistTimeline;
import com.google.android.exoplayer2.util.Assertions;

public final class CallbackRunnable implements Runnable {
    /**
     * Picks the branch in run: 0 for the failed-response report, and any other value for the
     * playback update.
     */
    public final int type;
    public final Object payload;
    public final Object extra;

    public CallbackRunnable(Object payload, Object extra, int type) {
        this.type = type;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                // Case 0 expects a Response payload and a MainActivity extra. Any other
                // pairing fails the casts.
                Response payload = (Response) this.payload;
                MainActivity activity = (MainActivity) this.extra;
                Intrinsics.checkNotNullParameter(payload, "$it");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Timber.w("ERROR: " + payload);
                Bundle bundle = new Bundle();
                bundle.putString("neuspesno", "1");
                // requireNonNull throws if the activity's analytics field is null, even though the
                // event itself goes through Providers.getAnalytics().
                Objects.requireNonNull(activity.analytics);
                Providers.getAnalytics().logEvent("baza_down_error", bundle);
                activity.downloadArchive();
                return;
            }
            default: {
                final PlayerImpl player = (PlayerImpl) this.payload;
                final PlayerInternal.PlaybackInfoUpdate update = (PlayerInternal.PlaybackInfoUpdate) this.extra;
                boolean needsUpdate = false;
                long position = C.TIME_UNSET;
                // Each update acknowledges some operations. For example, with 2 pending and an
                // update acking 1, the count drops to 1 and only the reasons below are kept. The
                // new state is applied when a later update brings the count to 0.
                player.pendingOperationCount -= update.operationAcks;
                if (update.hasDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason;
                    player.hasPendingDiscontinuity = true;
                }
                if (update.hasPlayWhenReadyReason) {
                    player.pendingPlayWhenReadyReason = update.playWhenReadyReason;
                }
                if (player.pendingOperationCount == 0) {
                    Timeline timeline = update.playbackInfo.timeline;
                    // When the timeline goes from non-empty to empty, the masked window and
                    // position are reset, since no window is left to point at.
                    if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        player.maskingWindowIndex = C.INDEX_UNSET;
                        player.maskingPositionMs = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        List list = Arrays.asList(((PlaylistTimeline) timeline).childTimelines);
                        // checkState throws unless there is one child timeline per media source
                        // holder. The children are then assigned by index.
                        Assertions.checkState(list.size() == player.mediaSourceHolders.size());
                        for (int i = 0; i < list.size(); i++) {
                            player.mediaSourceHolders.get(i).timeline = (Timeline) list.get(i);
                        }
                    }
                    if (player.hasPendingDiscontinuity) {
                        // A discontinuity counts only if something moved. The same period with a
                        // requested position equal to the current one leaves needsUpdate false.
                        if (!update.playbackInfo.periodId.equals(player.playbackInfo.periodId) || update.playbackInfo.requestedPositionUs != player.playbackInfo.positionUs) {
                            needsUpdate = true;
                        }
                        if (needsUpdate) {
                            // Ad periods and an empty timeline use the requested position as it
                            // is. Otherwise resolvePosition maps it through the new timeline.
                            // Without a discontinuity, position stays C.TIME_UNSET.
                            if (timeline.isEmpty() || update.playbackInfo.periodId.isAd()) {
                                position = update.playbackInfo.requestedPositionUs;
                            } else {
                                PlaybackInfo info = update.playbackInfo;
                                position = player.resolvePosition(timeline, info.periodId, info.requestedPositionUs);
                            }
                        }
                    }
                    // This is cleared even when no update was needed, so the next batch starts
                    // with no stale discontinuity.
                    player.hasPendingDiscontinuity = false;
                    player.updatePlaybackInfo(update.playbackInfo, Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE, player.pendingPlayWhenReadyReason, false, needsUpdate, player.pendingDiscontinuityReason, position, C.INDEX_UNSET);
                }
            }
        }
    }
}
