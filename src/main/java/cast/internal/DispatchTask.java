/*
 * Carries out one of several unrelated jobs, chosen by the opcode fixed at construction; target
 * and argument hold that job's inputs and are cast back to their types in run. The first two
 * constructors set opcodes 0 and 1, and the other two take the opcode explicitly and differ only
 * in which parameter lands in which field. Whoever builds a task must pair each opcode with the
 * matching object types, or run throws ClassCastException.
 */
package cast.internal;

import android.os.RemoteException;

import cast.AppMetadata;
import runtime.EventData;
import runtime.EventForwarder;
import runtime.EventHost;
import runtime.EventQueue;
import runtime.EventTarget;
import runtime.ForwardingTarget;
import runtime.QueuedEvent;
import runtime.ThreadChecks;
import runtime.WorkItem;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import com.google.android.gms.tasks.TaskCompletionSource;
import tracking.ConfigHolder;
import tracking.ConfigReader;
import tracking.ClientState;
import tracking.DelayedTask;
import tracking.RemoteService;
import tracking.ServiceBridge;
import tracking.ServiceConnector;
import tracking.Worker;
import kotlin.jvm.internal.Intrinsics;

// Runnable that performs one of several tasks, selected by its opcode
public final class DispatchTask implements Runnable {

    public final int opcode;

    public final Object target;

    public final Object argument;

    public DispatchTask(CastController controller, DeviceStatus deviceStatus) {
        this.opcode = 0;
        this.target = controller;
        this.argument = deviceStatus;
    }

    public DispatchTask(WorkItem workItem, String value) {
        this.opcode = 1;
        this.argument = workItem;
        this.target = value;
    }

    public DispatchTask(Object target, Object result, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.argument = result;
    }

    /**
     * Mirrors the three-argument form with the first two objects swapped: the first parameter
     * becomes argument and the second target. The Void parameter only tells the overloads apart,
     * so callers pass null.
     */
    public DispatchTask(Object argument, Object target, int opcode, Void marker) {
        this.opcode = opcode;
        this.argument = argument;
        this.target = target;
    }


    @Override
    public final void run() {
        // Opcodes: 0 device status, 1 no-op, 2 forward event, 3 fire delayed task, 4 handle client
        // state, 5 read config, 6 send consent settings. Any other opcode runs a Callable into a
        // TaskCompletionSource.
        switch (opcode) {
            case 0: {
                // Dispatch device status change
                CastController controller = (CastController) this.target;
                DeviceStatus deviceStatus = (DeviceStatus) this.argument;
                // Each flag records whether that part of the status differs from the controller's
                // stored copy; the stored copy is updated before the listener is told.
                boolean activeInputChanged = false;
                boolean standbyStateChanged = false;
                boolean volumeChanged = false;

                AppMetadata metadata = deviceStatus.applicationMetadata;
                // The metadata callback fires only when the metadata actually differs, and only to a
                // listener that is set, as the callbacks below.
                if (!CastUtils.equal(metadata, controller.applicationMetadata)) {
                    controller.applicationMetadata = metadata;
                    if (controller.listener != null) {
                        controller.listener.onApplicationMetadataChanged(controller.applicationMetadata);
                    }
                }

                double volume = deviceStatus.volume;
                // A NaN volume leaves the stored volume alone, and differences of 1.0E-7 or less
                // count as equal: stored 0.5 against incoming 0.50000005 is no change, while
                // 0.5001 updates it and sets volumeChanged.
                if (!Double.isNaN(volume) && Math.abs(volume - controller.volume) > 1.0E-7) {
                    controller.volume = volume;
                    volumeChanged = true;
                }
                boolean mute = deviceStatus.muted;
                if (mute != controller.muted) {
                    controller.muted = mute;
                    volumeChanged = true;
                }

                TaggedLogger logger = CastController.logger;
                logger.debug("hasVolumeChanged=%b, mFirstDeviceStatusUpdate=%b", volumeChanged,
                        controller.firstDeviceStatusUpdate);
                // While firstDeviceStatusUpdate is true, the volume, active input and standby
                // callbacks fire even when nothing changed, so the listener receives the starting
                // values.
                if (controller.listener != null && (volumeChanged || controller.firstDeviceStatusUpdate)) {
                    controller.listener.onVolumeChanged();
                }
                int activeInputState = deviceStatus.activeInputState;
                if (activeInputState != controller.activeInputState) {
                    controller.activeInputState = activeInputState;
                    activeInputChanged = true;
                }

                logger.debug("hasActiveInputChanged=%b, mFirstDeviceStatusUpdate=%b", activeInputChanged,
                        controller.firstDeviceStatusUpdate);
                if (controller.listener != null && (activeInputChanged || controller.firstDeviceStatusUpdate)) {
                    controller.listener.onActiveInputStateChanged(controller.activeInputState);
                }
                int standbyState = deviceStatus.standbyState;
                if (standbyState != controller.standbyState) {
                    controller.standbyState = standbyState;
                    standbyStateChanged = true;
                }

                logger.debug("hasStandbyStateChanged=%b, mFirstDeviceStatusUpdate=%b", standbyStateChanged,
                        controller.firstDeviceStatusUpdate);
                if (controller.listener != null && (standbyStateChanged || controller.firstDeviceStatusUpdate)) {
                    controller.listener.onStandbyStateChanged(controller.standbyState);
                }
                // Settings are replaced without any listener callback.
                if (!CastUtils.equal(controller.settings, deviceStatus.settings)) {
                    controller.settings = deviceStatus.settings;
                }
                // The flag is cleared only after all three callbacks, so later updates notify only
                // on real changes.
                controller.firstDeviceStatusUpdate = false;
                break;
            }
            case 1: {
                // Nothing to run for this opcode
                break;
            }
            case 2: {
                EventForwarder forwarder = (EventForwarder) this.target;
                EventData state = (EventData) this.argument;
                EventTarget delegate = forwarder.target;
                // requireNonNull throws before the queue is touched if the forwarding target has
                // no owner; the cast requires the forwarder's target to be a ForwardingTarget.
                EventHost owner = ((ForwardingTarget) delegate).owner;
                Objects.requireNonNull(owner);
                EventQueue eventQueue = ((ForwardingTarget) delegate).owner.eventQueue;
                eventQueue.enqueue(25, new QueuedEvent(state, 7));
                eventQueue.flush();
                break;
            }
            case 3: {
                Worker worker = (Worker) this.target;
                worker.checkState();
                // When deferral is required, this same task is posted to the worker's scheduler
                // and runs again later instead of firing here.
                if (ThreadChecks.shouldDefer()) {
                    worker.scheduler().post(this);
                } else {
                    DelayedTask delayedTask = (DelayedTask) this.argument;
                    // A scheduledTime of 0 marks the task as not pending, and it is reset before
                    // fire. If this runnable runs twice, the second run sees 0 and does nothing,
                    // so the task fires at most once.
                    boolean wasRunning = delayedTask.scheduledTime != 0L;
                    delayedTask.scheduledTime = 0L;
                    if (wasRunning) {
                        delayedTask.fire();
                    }
                }
                break;
            }
            case 4: {
                // Here argument holds the bridge and target the client state.
                ServiceBridge bridge = (ServiceBridge) this.argument;
                bridge.host.checkReady();
                bridge.host.handle((ClientState) this.target);
                break;
            }
            case 5: {
                // The AtomicReference is the lock. The read result is stored and notify wakes one
                // thread, if any, that waits on that object. The finally block wakes it even when
                // the read throws, leaving the reference unchanged.
                synchronized ((AtomicReference) this.target) {
                    try {
                        ((AtomicReference) this.target).set(((ConfigReader) this.argument).host.config
                                        .read(((ConfigReader) this.argument).host.identity().id(),
                                                ConfigHolder.entry));
                    } finally {
                        ((AtomicReference) this.target).notify();
                    }
                }
                break;
            }
            case 6: {
                ServiceConnector service = (ServiceConnector) this.argument;
                RemoteService remoteService = service.remoteService;
                // With no remote service connected, nothing is sent, onSent is not called, and
                // only an error is logged.
                if (remoteService == null) {
                    service.host.logger().error.log("Failed to send consent settings to service");
                } else {
                    // onSent runs only after sendConsentSettings returns normally; a
                    // RemoteException skips it and is logged. checkNotNull throws
                    // NullPointerException for a null client state, and this block does not catch
                    // it.
                    try {
                        Intrinsics.checkNotNull((ClientState) this.target);
                        remoteService.sendConsentSettings((ClientState) this.target);
                        ((ServiceConnector) this.argument).onSent();
                    } catch (RemoteException e) {
                        ((ServiceConnector) this.argument).host.logger().error.logWith("Failed to send consent settings to the service", e);
                    }
                }
                break;
            }
            default: {
                // The Callable's value completes the task. An Exception is passed on as is, and
                // any other Throwable, such as an Error, is wrapped in a RuntimeException, so
                // failures reach the task instead of the running thread.
                try {
                    ((TaskCompletionSource) this.target).setResult(((Callable) this.argument).call());
                } catch (Exception e) {
                    ((TaskCompletionSource) this.target).setException(e);
                } catch (Throwable th) {
                    ((TaskCompletionSource) this.target).setException(new RuntimeException(th));
                }
                break;
            }
        }
    }
}
