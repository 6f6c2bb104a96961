package googleapi;

import android.content.Context;

/** Stand-in for Play services' GoogleApi (play-services-base is not served). */
public class BaseApi<O extends ApiSpec.Options> {
    public final Context context;
    public final ApiSpec<O> api;
    public final O options;
    public final Settings settings;

    public BaseApi(Context context, ApiSpec<O> api, O options, Settings settings) {
        this.context = context.getApplicationContext();
        this.api = api;
        this.options = options;
        this.settings = settings;
    }

    public static final class Settings {
        public static final Settings DEFAULT = new Settings();

        private Settings() {}
    }
}
