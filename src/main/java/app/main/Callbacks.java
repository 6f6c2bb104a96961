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
import player.PlayerEngine;
import player.PlaybackSnapshot;

import com.google.android.exoplayer2.util.ListenerSet;

import sources.CombinedSource;

import dispatch.Dispatcher;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import databinding.MainBinding;

// One class serving several callback interfaces; each callback casts the wrapped target to the type it expects.
public final class Callbacks implements InputConnectionCompat.OnCommitContentListener, Observer<Object>, ListenerSet.Event,
        deferred.PendingValue.Handler {
    public final Object target;

    /**
     * Registers under the "clx" origin first and falls back to "crash". Only a non-null
     * registration moves the queued handlers to the dispatcher. When both attempts return null,
     * the handlers stay on the proxy and a warning is logged.
     */
    @Override
    public final void onAnalyticsAvailable(com.google.firebase.inject.Provider provider) {
        analytics.AnalyticsProxy source = (analytics.AnalyticsProxy) this.target;
        Objects.requireNonNull(source);
        SupportLogger logger = SupportLogger.instance;
        logger.log("AnalyticsConnector now available.");
        measurement.AnalyticsBridge connector = (measurement.AnalyticsBridge) provider.get();
        CombinedSource combined = new CombinedSource(connector, 10);
        analytics.AnalyticsListener listener = new analytics.AnalyticsListener();
        measurement.AnalyticsBridge.Registration registration = connector.registerListener("clx", listener);
        if (registration == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.",
                        null);
            }
            registration = connector.registerListener("crash", listener);
            if (registration != null) {
                Log.w("FirebaseCrashlytics",
                        "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                        null);
            }
        }
        if (registration != null) {
            logger.log("Registered Firebase Analytics listener.");
            Dispatcher executor = new Dispatcher(7);
            TimeUnit unit = TimeUnit.MILLISECONDS;
            logging.LoggerWrapper wrapper = new logging.LoggerWrapper(combined);
            // The handler copy and the receiver/logger switch run as one step for any code that
            // also synchronizes on the proxy. The listener and the proxy end up sharing one
            // dispatcher and one logger wrapper.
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

    /**
     * Shows a progress value on the main activity. A null value leaves the bar unchanged, and an
     * unset binding ends in an exception.
     */
    @Override
    public final void onChanged(Object o) {
        GlavniActivity activity = (GlavniActivity) this.target;
        Integer integer = (Integer) o;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (integer != null) {
            MainBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                // The throw null tells the compiler this branch ends here, because it cannot know
                // that the call above always throws.
                throw null;
            }
            binding.seekVolume.setProgress(integer.intValue());
        }
    }

    /**
     * Returns true only when performReceiveContent returns null. A failed permission request
     * returns false before any content is built.
     */
    public final boolean onCommitContent(InputContentInfoCompat contentInfo, int flags, Bundle extras) {
        View view = (View) this.target;
        int sdk = Build.VERSION.SDK_INT;
        boolean result = false;
        // Bit value 1 of flags is checked only on API 25 and up. Older versions skip the
        // permission request and the INPUT_CONTENT_INFO extra.
        if (sdk >= 25 && (flags & 1) != 0) {
            try {
                contentInfo.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return result;
            }
            InputContentInfo info = (InputContentInfo) contentInfo.unwrap();
            // The extra goes into a copy, so the caller's bundle is never modified.
            if (extras == null) {
                extras = new Bundle();
            } else {
                extras = new Bundle(extras);
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }
        ClipData data = new ClipData(contentInfo.getDescription(),
                new ClipData.Item(contentInfo.getContentUri()));
        ContentInfoCompat.Builder builder;
        // ContentInfoCompat.Builder uses the platform builder on API 31 and up and the compat one
        // below. Both get the same clip, link and extras.
        if (sdk >= 31) {
            builder = new ContentInfoCompat.Builder(data, 2);
        } else {
            builder = new ContentInfoCompat.Builder(data, 2);
        }
        builder.setLinkUri(contentInfo.getLinkUri());
        builder.setExtras(extras);
        if (ViewCompat.performReceiveContent(view, builder.build()) == null) {
            result = true;
        }
        return result;
    }

    public Callbacks(Object target) {
        this.target = target;
    }

    /**
     * Passes the snapshot's ready flag and state to the listener given as the argument.
     */
    @Override
    public final void invoke(Object o) {
        PlaybackSnapshot source = (PlaybackSnapshot) this.target;
        Player.Listener callbacks = (Player.Listener) o;
        int slot = PlayerEngine.slot;
        callbacks.onPlayerStateChanged(source.ready, source.state);
    }
}
