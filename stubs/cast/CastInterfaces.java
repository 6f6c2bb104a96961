package cast;

import com.google.android.gms.common.api.Status;

/** Stand-in for the Cast SDK's Cast.ApplicationConnectionResult and Cast.MessageReceivedCallback (play-services-cast is served; this keeps the name its callers use, not the library's). */
public final class CastInterfaces {
    private CastInterfaces() {}

    public interface LaunchApplicationResult {
        Status getStatus();

        AppMetadata getApplicationMetadata();

        String getSessionId();

        boolean getWasLaunched();

        String getApplicationId();
    }

    public interface MessageReceivedCallback {
        void onMessageReceived(String message);
    }
}
