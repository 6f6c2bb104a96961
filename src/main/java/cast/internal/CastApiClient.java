package cast.internal;

import android.content.Context;

import googleapi.ApiSpec;
import googleapi.BaseApi;

// Entry point for the "CastApi.API" API
public final class CastApiClient extends BaseApi<ApiSpec.Options.NoOptions> {

    /**
     * Registered under the name "CastApi.API". It is built once in the static block with its
     * client builder and a new client key.
     */
    public static final ApiSpec<ApiSpec.Options.NoOptions> api;

    public static final CastClientBuilder clientBuilder;

    static {
        ApiSpec.ClientKey clientKey = new ApiSpec.ClientKey<>();
        clientBuilder = new CastClientBuilder();
        api = new ApiSpec<>("CastApi.API", clientBuilder, clientKey);
    }

    public CastApiClient(Context context) {
        // Uses no API options and the default settings.
        super(context, api, ApiSpec.Options.NO_OPTIONS, BaseApi.Settings.DEFAULT);
    }
}
