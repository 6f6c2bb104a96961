package app.player;

import app.media.EventPayload;

/**
 * Stand-in for the listener of an ExoPlayer listener callback that app.ui's observers carry
 * (ListenerSet.Event.invoke); the app never calls it, and the call does not show which callback
 * it is.
 */
public final class PlayerEvents {
    private PlayerEvents() {}

    public interface Listener {
        void onUpdate(EventPayload payload);
    }
}
