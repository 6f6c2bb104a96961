/*
 * Turns a response InputStream into a SignalResponse that reads it as JSON. It also attaches the
 * request's extras, converted to a JSON string, and hands the result back as an already-completed
 * future.
 */
package ads.signal;

import android.util.JsonReader;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import core.SignalRequest;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONException;

public final class JsonStreamTransform implements AsyncFunction {
    public final SignalRequest request;

    @Override
    public final ListenableFuture apply(Object obj) throws IOException {
        SignalRequest signalRequest = this.request;
        // The stream is wrapped lazily; nothing is read here, and the reader takes ownership of
        // the stream.
        SignalResponse response = new SignalResponse(new JsonReader(new InputStreamReader((InputStream) obj)));
        try {
            response.extrasJson = adclient.ClientServices.INSTANCE.bundleConverter.toJson(signalRequest.extras).toString();
        } catch (JSONException unused) {
            // A JSONException from converting the extras does not fail the future; the extras fall
            // back to an empty JSON object.
            response.extrasJson = "{}";
        }
        return Futures.immediateFuture(response);
    }

    public JsonStreamTransform(SignalRequest signalRequest) {
        this.request = signalRequest;
    }
}
