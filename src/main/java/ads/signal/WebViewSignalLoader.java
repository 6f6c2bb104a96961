package ads.signal;

import android.os.Binder;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.FluentFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import core.AdExecutors;
import core.Flags;
import core.SignalEngine;
import core.SignalException;
import core.SignalFailureHandler;
import core.SignalRequest;
import core.WebViewLoader;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import util.TaskRunnable;
import util.Utils;

/**
 * Starts webview-based signal collection for a request and shapes the outcome. A restricted
 * payload fails at once. Otherwise the shared loader is started under its lock only on the first
 * call, and later calls reuse its result future. The future is bounded by the flag timeout, any
 * failure is passed to SignalFailureHandler, and a success is turned into a SignalResponse.
 */
public final class WebViewSignalLoader implements AsyncFunction {
    public final Executor executor;
    public final SignalEngine initializer;

    @Override
    public final ListenableFuture apply(Object obj) {
        SignalRequest signalRequest = (SignalRequest) obj;
        ListenableFuture pending;
        SignalEngine engine = this.initializer;
        Objects.requireNonNull(engine);
        String payload = signalRequest.payload;
        // A restricted payload never touches the webview; it fails with SignalException(1), and
        // that failure still goes through the failure handler below.
        if (Utils.isRestricted(payload)) {
            pending = Futures.immediateFailedFuture(new SignalException(1));
        } else {
            WebViewLoader webViewLoader = engine.webViewLoader;
            synchronized (webViewLoader.lock) {
                // Once started, the loader keeps the first request, so later requests share that
                // result even if their payloads differ.
                if (webViewLoader.started) {
                    pending = webViewLoader.result;
                } else {
                    webViewLoader.started = true;
                    webViewLoader.request = signalRequest;
                    webViewLoader.webView.load();
                    // The TaskRunnable is registered before the lock is released, so it is
                    // attached to the result before any second caller can see it.
                    webViewLoader.result.addListener(new TaskRunnable(webViewLoader, 3), AdExecutors.CALLBACK_EXECUTOR);
                    pending = webViewLoader.result;
                }
            }
        }
        // The binder caller's uid is captured on the calling thread, because the failure handler
        // runs later on another executor where this value would differ.
        int callingUid = Binder.getCallingUid();
        FluentFuture future = FluentFuture.from(pending);
        long timeoutSeconds = ((Integer) adclient.Registry.INSTANCE.flagReader.read(Flags.SIGNALS_TIMEOUT_SECONDS)).intValue();
        // The steps run in this order: timeout on the engine scheduler, catching any Throwable on
        // the engine executor, then JsonStreamTransform on this loader's executor, so timeouts
        // also reach the failure handler.
        return Futures.transformAsync(Futures.catchingAsync(Futures.withTimeout(future, timeoutSeconds, TimeUnit.SECONDS, engine.scheduler), Throwable.class, new SignalFailureHandler(engine, signalRequest, callingUid), engine.executor), new JsonStreamTransform(signalRequest), this.executor);
    }

    public WebViewSignalLoader(Executor executor, SignalEngine engine) {
        this.executor = executor;
        this.initializer = engine;
    }
}
