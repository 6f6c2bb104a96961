/*
 * Handles the URL list produced for a click. It counts the list once on the owner if any URL
 * qualifies for tagging, forwards the list to the listener and, when tagging is enabled or forced,
 * pings each URL. Qualifying URLs get the owner's parameter set to "1", and other URLs are pinged
 * unchanged only when a flag allows it. A failed future is reported to the listener as an internal
 * error.
 */
package ads.signal;

import android.net.Uri;
import android.os.RemoteException;

import com.google.common.util.concurrent.FutureCallback;

import core.AdLog;
import core.ClickSignalListener;
import core.Flags;

import java.util.List;

import javax.annotation.Nonnull;

public final class TrackedUriListCallback implements FutureCallback {
    public final ClickUrlHandler owner;
    public final ClickSignalListener reporter;
    public final boolean forceTracking;

    @Override
    public final void onSuccess(@Nonnull Object obj) {
        List<Uri> urls = (List<Uri>) obj;
        try {
            // Counted at most once per list.
            for (Uri uri : urls) {
                if (this.owner.shouldTagTrackedUri(uri)) {
                    // The counter is incremented before the listener is called, so it records the
                    // list even if onUrls later throws.
                    this.owner.trackedCount.getAndIncrement();
                    break;
                }
            }
            this.reporter.onUrls(urls);
            // forceTracking lets a single callback ping even when the owner's tagTrackedUris
            // setting is off.
            if (this.owner.tagTrackedUris || this.forceTracking) {
                for (Uri uri : urls) {
                    if (this.owner.shouldTagTrackedUri(uri)) {
                        // For example, with paramName "x" a qualifying URI is pinged with x=1
                        // appended.
                        this.owner.pinger.ping(ClickUrlHandler.appendParam(uri, this.owner.paramName, "1").toString(), null);
                    } else if (((Boolean) adclient.Registry.INSTANCE.flagReader.read(Flags.PING_UNTAGGED_URLS)).booleanValue()) {
                        this.owner.pinger.ping(uri.toString(), null);
                    }
                }
            }
        } catch (RemoteException e) {
            // A RemoteException from the listener or a ping ends the loop, so the remaining URLs
            // are not pinged.
            AdLog.error("", e);
        }
    }

    @Override
    public final void onFailure(Throwable th) {
        try {
            this.reporter.onError("Internal error: " + th.getMessage());
        } catch (RemoteException e) {
            AdLog.error("", e);
        }
    }

    public TrackedUriListCallback(ClickUrlHandler clickUrlHandler, ClickSignalListener listener, boolean forceTracking) {
        this.owner = clickUrlHandler;
        this.reporter = listener;
        this.forceTracking = forceTracking;
    }
}
