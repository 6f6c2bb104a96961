/*
 * Holds the outcome of launching a cast application as an immutable value: status, application id,
 * session id, metadata and whether a launch happened, each returned unchanged by its getter.
 */
package cast.internal;

import com.google.android.gms.common.api.Status;

import cast.AppMetadata;
import cast.CastInterfaces;

// Implementation of CastInterfaces.LaunchApplicationResult
public final class LaunchResult implements CastInterfaces.LaunchApplicationResult {

    public final Status status;

    public final String applicationId;

    public final String sessionId;

    public final AppMetadata applicationMetadata;

    public final boolean wasLaunched;

    /**
     * Parameter order differs from field order: metadata comes before applicationId and sessionId.
     * The two String parameters are easy to swap by mistake.
     */
    public LaunchResult(Status status, AppMetadata applicationMetadata, String applicationId,
            String sessionId, boolean wasLaunched) {
        this.status = status;
        this.applicationMetadata = applicationMetadata;
        this.applicationId = applicationId;
        this.sessionId = sessionId;
        this.wasLaunched = wasLaunched;
    }

    @Override
    public final Status getStatus() {
        return status;
    }

    @Override
    public final AppMetadata getApplicationMetadata() {
        return applicationMetadata;
    }

    @Override
    public final String getSessionId() {
        return sessionId;
    }

    @Override
    public final boolean getWasLaunched() {
        return wasLaunched;
    }

    /**
     * This returns the third constructor argument, not the fourth: new LaunchResult(s, m, "app",
     * "sess", true) gives "app" here and "sess" from getSessionId.
     */
    @Override
    public final String getApplicationId() {
        return applicationId;
    }
}
