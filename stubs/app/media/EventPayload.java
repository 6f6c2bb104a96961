package app.media;

/**
 * Stand-in for the value handed to an ExoPlayer listener callback that app.ui's observers carry
 * (ListenerSet.Event.invoke); the app never calls it, and the call does not show which callback
 * it is.
 */
public final class EventPayload {
}
