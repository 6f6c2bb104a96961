package cast.internal;

import googleapi.ApiSpec;

/** Stand-in for the Cast SDK's client builder of "CastApi.API" (not served). */
public class CastClientBuilder extends ApiSpec.ClientBuilder {
}
