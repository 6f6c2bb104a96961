package app.ads;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import k3.z1_2;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;

/**
 * Shared callbacks with no state; the three instances differ only in which interface they are used
 * through.
 */
public final class TransportContextCallbacks implements com.google.android.gms.tasks.OnCompleteListener, g3.e0_2.a_2, ListenerSet.Event, Consumer, j4.g_2.a_2 {
    public static final TransportContextCallbacks reviewListener = new TransportContextCallbacks();
    public static final TransportContextCallbacks queryInstance = new TransportContextCallbacks();
    public static final TransportContextCallbacks eventInstance = new TransportContextCallbacks();

    public TransportContextCallbacks() {
    }

    @Override
    public final void invoke(Object obj) {
        z1_2.c_2 listener = (z1_2.c_2) obj;
        listener.A(k3.q_2.d(new com.google.android.exoplayer2.ExoTimeoutException(1), 1003));
    }

    @Override
    public final Object apply(Object obj) {
        SQLiteDatabase database = (SQLiteDatabase) obj;
        // Lists each transport context with at least one event, once each, through the join on
        // context_id.
        return (List) g3.e0_2.A(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                new String[0]), g3.b0_2.y);
    }

    @Override
    public final void accept(Object obj) {
        ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRemoved();
    }

    @Override
    public final boolean c(int i1, int i2, int i3, int i4, int i5) {
        // Always reports false, whatever the five values.
        return false;
    }

    /**
     * The review flow outcome is ignored.
     */
    @Override
    public final void onComplete(com.google.android.gms.tasks.Task task) {
    }
}
