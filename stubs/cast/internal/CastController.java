package cast.internal;

import cast.AppMetadata;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Cast SDK's internal device controller (play-services-cast is served; this keeps the name its callers use, not the library's): the device state its tasks
 * compare and update, the Cast.Listener they notify and the message callbacks by namespace.
 */
public class CastController {
    public static final TaggedLogger logger = new TaggedLogger("CastClient");

    public Listener listener;
    public AppMetadata applicationMetadata;
    public double volume;
    public boolean muted;
    public int activeInputState = -1;
    public int standbyState = -1;
    public Object settings;
    public boolean firstDeviceStatusUpdate = true;
    public final Map<String, Object> messageCallbacks = new HashMap<>();

    /** Stand-in for Cast.Listener. */
    public interface Listener {
        void onApplicationMetadataChanged(AppMetadata metadata);

        void onVolumeChanged();

        void onActiveInputStateChanged(int state);

        void onStandbyStateChanged(int state);

        void onStatusCode(int statusCode);
    }
}
