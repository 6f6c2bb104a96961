package app.ads;

import listeners.PlayerListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import transport.EventUploader;

/**
 * invoke notifies a player listener. execute cleans up the uploader's event store and always
 * returns null.
 */
public final class PlayerActionCallback implements SynchronizationGuard.CriticalSection<Object>, ListenerSet.Event {
    public final Object owner;

    public PlayerActionCallback(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void invoke(Object o) {
        ((PlayerListener) o).onPlayerRefreshed();
    }

    @Override
    public final Object execute() {
        ((EventUploader) this.owner).eventStore.cleanUp();
        return null;
    }
}
