package app.ads;

import listeners.PlayerListener;
import support.ListenerGroup;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import transport.EventUploader;

/**
 * onEvent notifies a player listener. execute cleans up the uploader's event store and always
 * returns null.
 */
public final class PlayerActionCallback implements SynchronizationGuard.CriticalSection<Object>, ListenerGroup.ValueCallback {
    public final Object owner;

    public PlayerActionCallback(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(Object o) {
        ((PlayerListener) o).onPlayerRefreshed();
    }

    @Override
    public final Object execute() {
        ((EventUploader) this.owner).eventStore.cleanUp();
        return null;
    }
}
