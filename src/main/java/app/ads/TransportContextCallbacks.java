/*
 * A stateless class implementing five unrelated callback interfaces, with no fields and no link
 * between its methods. The three static instances behave identically and differ only in where they
 * are passed; for example, reviewListener goes to ReviewFlowListener.
 */
package app.ads;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoTimeoutException;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;

public final class TransportContextCallbacks implements com.google.android.gms.tasks.OnCompleteListener, transport.EventStoreCursors.Function, ListenerSet.Event, Consumer, Id3Decoder.FramePredicate {
    public static final TransportContextCallbacks reviewListener = new TransportContextCallbacks();
    public static final TransportContextCallbacks queryInstance = new TransportContextCallbacks();
    public static final TransportContextCallbacks eventInstance = new TransportContextCallbacks();

    public TransportContextCallbacks() {
    }

    @Override
    public final void invoke(Object obj) {
        Player.Listener listener = (Player.Listener) obj;
        // Every listener receives a player error wrapping a release-operation timeout, with
        // ERROR_CODE_TIMEOUT.
        listener.onPlayerError(ExoPlaybackException.createForUnexpected(new ExoTimeoutException(ExoTimeoutException.TIMEOUT_OPERATION_RELEASE), PlaybackException.ERROR_CODE_TIMEOUT));
    }

    @Override
    public final Object apply(Object obj) {
        SQLiteDatabase database = (SQLiteDatabase) obj;
        // Lists transport contexts that have at least one event. The join keeps only contexts
        // referenced by events.context_id, and DISTINCT collapses a context with many events to
        // one row. ACTIVE_CONTEXTS turns the cursor into the returned List.
        return (List) transport.EventStoreCursors.tryWithCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                new String[0]), transport.EventStoreCursors.ACTIVE_CONTEXTS);
    }

    @Override
    public final void accept(Object obj) {
        ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRemoved();
    }

    @Override
    public final boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        // Rejects every ID3 frame, whatever its version or ID.
        return false;
    }

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task task) {
    }
}
