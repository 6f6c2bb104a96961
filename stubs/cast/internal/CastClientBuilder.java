package cast.internal;

import com.google.android.gms.common.api.Api;

/**
 * Stand-in for the Cast SDK's (play-services-cast) internal client builder of "CastApi.API", an
 * Api.AbstractClientBuilder of play-services-base; the SDK's own class has no public name.
 */
public class CastClientBuilder extends Api.AbstractClientBuilder {
}
