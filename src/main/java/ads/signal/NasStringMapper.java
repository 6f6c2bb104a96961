/*
 * Shared stateless function that pulls the "nas" field from a JSONObject with optString, so a
 * missing key gives the optString default instead of throwing.
 */
package ads.signal;

import com.google.common.base.Function;

import org.json.JSONObject;

public final class NasStringMapper implements Function {
    public static final NasStringMapper INSTANCE = new NasStringMapper();

    @Override
    public final Object apply(Object obj) {
        JSONObject json = (JSONObject) obj;
        return json.optString("nas");
    }
}
