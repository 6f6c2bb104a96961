/*
 * Delivers one text message to the callback registered for its namespace in the controller's
 * messageCallbacks map, or logs the message and drops it when no callback is registered.
 */
package cast.internal;

import cast.CastInterfaces;

// Task that dispatches messages to the (namespace, MessageReceivedCallback) pair that handles them
public final class MessageDispatchTask implements Runnable {

    public final CastController controller;

    public final String namespace;

    public final String message;

    public MessageDispatchTask(CastController controller, String namespace, String message) {
        this.controller = controller;
        this.namespace = namespace;
        this.message = message;
    }

    @Override
    public final void run() {
        CastInterfaces.MessageReceivedCallback callback;
        // The map is locked only for the lookup, and the callback runs after the lock is released,
        // so it does not hold up other threads that lock the map.
        synchronized (controller.messageCallbacks) {
            callback = (CastInterfaces.MessageReceivedCallback) controller.messageCallbacks.get(namespace);
        }
        if (callback != null) {
            callback.onMessageReceived(this.message);
        } else {
            CastController.logger.debug("Discarded message for unknown namespace '%s'", namespace);
        }
    }
}
