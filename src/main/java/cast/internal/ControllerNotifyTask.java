package cast.internal;

// Task that passes a status code to the controller's listener
public final class ControllerNotifyTask implements Runnable {

    public final CastController controller;

    public final int value;

    /**
     * Captures the status code at creation so it can be delivered when the task runs.
     */
    public ControllerNotifyTask(CastController controller, int value) {
        this.controller = controller;
        this.value = value;
    }

    @Override
    public final void run() {
        int statusCode = value;
        // There is no null check on controller.listener, so a listener must be set before this
        // runs.
        controller.listener.onStatusCode(statusCode);
    }
}
