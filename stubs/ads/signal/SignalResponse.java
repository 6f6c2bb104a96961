package ads.signal;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Google Mobile Ads' internal signal response (play-services-ads is served; its internal classes have no public names, so this keeps the name its callers use): the top-level values of the signal JSON. */
public class SignalResponse {
    public final Map<String, String> values = new LinkedHashMap<>();
    public String extrasJson;

    public SignalResponse(JsonReader reader) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            JsonToken token = reader.peek();
            if (token == JsonToken.BEGIN_OBJECT || token == JsonToken.BEGIN_ARRAY || token == JsonToken.NULL) reader.skipValue();
            else if (token == JsonToken.BOOLEAN) values.put(name, String.valueOf(reader.nextBoolean()));
            else values.put(name, reader.nextString());
        }
        reader.endObject();
    }
}
