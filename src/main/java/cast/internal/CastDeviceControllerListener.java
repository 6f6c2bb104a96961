/*
 * Declares the callbacks a cast device controller sends to the application: connection, launch,
 * stop and mute results, disconnects, device status, volume and standby changes, acknowledgements
 * and replies to requests, and text or binary messages on a namespace.
 */
package cast.internal;

import android.os.IInterface;

import cast.AppMetadata;

/**
 * Interface for receiving notification from CastDeviceController
 */
public interface CastDeviceControllerListener extends IInterface {
    void onApplicationConnected(AppMetadata applicationMetadata, String applicationStatus, String sessionId,
            boolean wasReconnect);

    void onStartApplicationResult(int statusCode);

    void onDeviceDisconnected();

    void onStopApplicationResult(int statusCode);

    void onOperationResult(int requestId);

    /**
     * The stub decodes each of these from its own request code; onDeviceDisconnected receives none
     * of the values its transaction carries.
     */
    void onDeviceStatusUpdated(DeviceStatus deviceStatus);

    void onLaunchResult(int statusCode);

    void onSetMuteResult(int statusCode);

    void onVolumeStatus(int volumeStatus);

    void onAckReceived(long requestId, int status);

    void onRequestReply(long requestId);

    void onBinaryMessage(String namespace, byte[] message);

    void onStatusMessage(String namespace, String message);

    void onStandbyChanged(int standbyState);

    void onSessionChanged(ParcelableString sessionId);
}
