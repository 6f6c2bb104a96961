/*
 * Registers the cast API once, in a static initializer, under the name "CastApi.API", pairing one
 * shared CastClientBuilder with a new client key; each CastApiClient binds that API to a context
 * with no options and default settings.
 */
package cast.internal;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

// Entry point for the "CastApi.API" API
public final class CastApiClient extends GoogleApi<Api.ApiOptions.NoOptions> {

    public static final Api<Api.ApiOptions.NoOptions> api;

    public static final CastClientBuilder clientBuilder;

    static {
        Api.ClientKey clientKey = new Api.ClientKey<>();
        clientBuilder = new CastClientBuilder();
        api = new Api<>("CastApi.API", clientBuilder, clientKey);
    }

    public CastApiClient(Context context) {
        super(context, api, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
    }
}
