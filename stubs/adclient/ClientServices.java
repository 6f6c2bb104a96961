package adclient;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for Google Mobile Ads' internal client services (play-services-ads is served; its internal classes have no public names, so this keeps the name its callers use): the Bundle to JSON converter. */
public final class ClientServices {
    public static final ClientServices INSTANCE = new ClientServices();
    public final BundleConverter bundleConverter = new BundleConverter();

    public static final class BundleConverter {
        public JSONObject toJson(Bundle bundle) throws JSONException {
            JSONObject json = new JSONObject();
            if (bundle != null) for (String key : bundle.keySet()) json.put(key, JSONObject.wrap(bundle.get(key)));
            return json;
        }
    }
}
