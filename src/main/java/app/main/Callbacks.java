/*
 * Wraps one target object and implements four callback interfaces. Each callback method casts
 * target to the type it needs. handle connects an analytics proxy to the Firebase
 * AnalyticsConnector once that connector becomes available. onChanged puts an observed volume
 * value into the main activity's seek bar. onCommitContent passes content from the input method to
 * a view. invoke passes a playback state to a player listener. An instance must be built with the
 * target type its callback casts to, or that callback throws ClassCastException.
 */
package app.main;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.lifecycle.Observer;

import support.SupportLogger;

import com.solvaro.GlavniActivity;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.exoplayer2.Player;
import player.PlaybackInfo;

import com.google.android.exoplayer2.util.ListenerSet;
import com.google.firebase.inject.Deferred;

import logging.OriginEventLogger;

import dispatch.Dispatcher;

import com.google.firebase.analytics.connector.AnalyticsConnector;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import databinding.MainBinding;

// One class serving several callback interfaces; each callback casts the wrapped target to the type it expects.
public final class Callbacks implements InputConnectionCompat.OnCommitContentListener, Observer<Object>, ListenerSet.Event,
        Deferred.DeferredHandler {
    public final Object target;

    @Override
    public final void handle(com.google.firebase.inject.Provider provider) {
        // For this callback, target must be an analytics.AnalyticsProxy. requireNonNull fails
        // early if it is null.
        analytics.AnalyticsProxy source = (analytics.AnalyticsProxy) this.target;
        Objects.requireNonNull(source);
        SupportLogger logger = SupportLogger.instance;
        logger.log("AnalyticsConnector now available.");
        AnalyticsConnector connector = (AnalyticsConnector) provider.get();
        OriginEventLogger originLogger = new OriginEventLogger(connector, 10);
        analytics.AnalyticsListener listener = new analytics.AnalyticsListener();
        // Registration is tried under the "clx" origin first. The "crash" origin is used only when
        // that returns null.
        AnalyticsConnector.AnalyticsConnectorHandle registration = connector.registerAnalyticsConnectorListener("clx", listener);
        if (registration == null) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.",
                        null);
            }
            registration = connector.registerAnalyticsConnectorListener("crash", listener);
            if (registration != null) {
                // Success under only the older origin logs a warning that suggests updating the
                // analytics SDK.
                Log.w("FirebaseCrashlytics",
                        "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                        null);
            }
        }
        // A null after both attempts means a listener is already registered. Nothing is wired
        // then, and the proxy keeps its earlier receiver and logger.
        if (registration != null) {
            logger.log("Registered Firebase Analytics listener.");
            Dispatcher executor = new Dispatcher(7);
            TimeUnit unit = TimeUnit.MILLISECONDS;
            logging.LoggerWrapper wrapper = new logging.LoggerWrapper(originLogger);
            // While holding the proxy's monitor, every handler already queued in source.handlers
            // is registered with the new dispatcher. Then both listener and proxy are pointed at
            // that same dispatcher and logger wrapper.
            synchronized (source) {
                for (handlers.EventHandler item : (ArrayList<handlers.EventHandler>) source.handlers) {
                    executor.register(item);
                }
                listener.receiver = executor;
                listener.logger = wrapper;
                source.receiver = executor;
                source.logger = wrapper;
            }
        } else {
            logger.warn("Could not register Firebase Analytics listener; a listener is already registered.", null);
        }
    }

    @Override
    public final void onChanged(Object o) {
        // For this callback, target must be a GlavniActivity and each observed value must be an
        // Integer.
        GlavniActivity activity = (GlavniActivity) this.target;
        Integer integer = (Integer) o;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Null values are ignored and leave the seek bar as it is.
        if (integer != null) {
            MainBinding binding = activity.binding;
            // An unset binding throws UninitializedPropertyAccessException naming "binding". The
            // throw null after it is never reached.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.seekVolume.setProgress(integer.intValue());
        }
    }

    public final boolean onCommitContent(InputContentInfoCompat contentInfo, int flags, Bundle extras) {
        View view = (View) this.target;
        int sdk = Build.VERSION.SDK_INT;
        boolean result = false;
        // From API 25, when the input method grants read access, permission is requested before
        // the URI is read. If the request fails, the failure is logged and false is returned, so
        // the content is refused.
        if (sdk >= Build.VERSION_CODES.N_MR1 && (flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                contentInfo.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return result;
            }
            // The platform InputContentInfo is added to a new Bundle, a copy when extras were
            // given, so the caller's Bundle is not changed.
            InputContentInfo info = (InputContentInfo) contentInfo.unwrap();
            if (extras == null) {
                extras = new Bundle();
            } else {
                extras = new Bundle(extras);
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }
        // The clip carries the content's description and a single item holding the content URI.
        ClipData data = new ClipData(contentInfo.getDescription(),
                new ClipData.Item(contentInfo.getContentUri()));
        ContentInfoCompat.Builder builder;
        // ContentInfoCompat.Builder uses the platform builder on API 31 and up and the compat one
        // below. Both get the same clip, link and extras.
        if (sdk >= Build.VERSION_CODES.S) {
            builder = new ContentInfoCompat.Builder(data, ContentInfoCompat.SOURCE_INPUT_METHOD);
        } else {
            builder = new ContentInfoCompat.Builder(data, ContentInfoCompat.SOURCE_INPUT_METHOD);
        }
        builder.setLinkUri(contentInfo.getLinkUri());
        builder.setExtras(extras);
        // performReceiveContent returns the part the view did not consume. null means everything
        // was taken, so the method returns true. Any remainder leaves it false.
        if (ViewCompat.performReceiveContent(view, builder.build()) == null) {
            result = true;
        }
        return result;
    }

    /**
     * target is stored as given, with no check. Each callback checks or casts it when it runs.
     */
    public Callbacks(Object target) {
        this.target = target;
    }

    /**
     * Passes the playback info's playWhenReady and playbackState to the listener it is given.
     */
    @Override
    public final void invoke(Object o) {
        // target must be a PlaybackInfo, and o is the Player.Listener that this event is sent to.
        PlaybackInfo source = (PlaybackInfo) this.target;
        Player.Listener callbacks = (Player.Listener) o;
        callbacks.onPlayerStateChanged(source.playWhenReady, source.playbackState);
    }
}
