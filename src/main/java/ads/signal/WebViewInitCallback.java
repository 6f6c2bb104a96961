/*
 * One holder object that serves four unrelated callback roles. It picks a settings parser by
 * version, completes a join request when a task finishes, logs a successful webview
 * initialization, reports and logs a failed one, and loads values for a Context.
 */
package ads.signal;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import core.AdLog;
import core.SettingsSource;

import loader.ContextValues;
import loader.ValueSource;

import org.json.JSONException;
import org.json.JSONObject;

import session.JoinRequest;
import session.RequestHelper;

import settings.FallbackSettingsJsonTransform;
import settings.SettingsData;
import settings.SettingsJsonTransform;
import settings.VersionThreeSettingsJsonTransform;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.FutureCallback;

/**
 * target is cast differently per method: SettingsSource in parseSettings, JoinRequest in
 * onComplete, ClickUrlHandler in onFailure, Context in load. Any other type throws
 * ClassCastException.
 */
public final class WebViewInitCallback implements FutureCallback, OnCompleteListener, ValueSource {
    public final Object target;

    public final SettingsData parseSettings(JSONObject json) throws JSONException {
        SettingsJsonTransform transform;
        // getInt throws JSONException when "settings_version" is missing or not numeric, so no
        // parser is chosen in that case.
        int settingsVersion = json.getInt("settings_version");
        // Only version 3 gets the dedicated parser; for example, version 2 logs an error and
        // parses with FallbackSettingsJsonTransform.
        if (settingsVersion != 3) {
            Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + settingsVersion + ". Using default settings values.", null);
            transform = new FallbackSettingsJsonTransform();
        } else {
            transform = new VersionThreeSettingsJsonTransform();
        }
        return transform.parse((SettingsSource) this.target, json);
    }

    @Override
    public final void onComplete(Task taskResult) {
        // The join request's own target is completed under the "joinApplication" label with this
        // task's outcome.
        RequestHelper.complete(((JoinRequest) this.target).target, "joinApplication", taskResult);
    }

    @Override
    public final void onSuccess(Object obj) {
        SignalResponse response = (SignalResponse) obj;
        AdLog.debug("Initialized webview successfully for SDKCore.");
    }

    @Override
    public final void onFailure(Throwable th) {
        // The failure is reported three ways, in order: to the error reporter, as an "sgf" event
        // carrying the message as sgf_reason, and to the log.
        adservice.Services.INSTANCE.errorReporter.report(th, "SignalGeneratorImpl.initializeWebViewForSignalCollection");
        ClickUrlHandler clickUrlHandler = (ClickUrlHandler) this.target;
        SignalReporter.report(clickUrlHandler.reportSink, clickUrlHandler.reportSource, "sgf", new Pair("sgf_reason", th.getMessage()));
        AdLog.error("Failed to initialize webview for loading SDKCore. ", th);
    }

    @Override
    public final Object load() {
        Context context = (Context) this.target;
        return ContextValues.forContext(context);
    }

    public WebViewInitCallback(Object target) {
        this.target = target;
    }
}
