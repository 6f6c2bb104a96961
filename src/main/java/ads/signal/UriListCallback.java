/*
 * Same flow as the tracked-URI callback, but it uses the owner's tagUris and shouldTagUri settings
 * and keeps no count. The list is forwarded to the listener and, when tagging is on or forced,
 * each URL is pinged either tagged with the owner's parameter or, behind a flag, untagged.
 */
package ads.signal;

import android.net.Uri;
import android.os.RemoteException;

import com.google.common.util.concurrent.FutureCallback;

import core.AdLog;
import core.ClickSignalListener;
import core.Flags;

import java.util.ArrayList;
import java.util.Iterator;

import javax.annotation.Nonnull;

public final class UriListCallback implements FutureCallback {
    public final ClickUrlHandler owner;
    public final ClickSignalListener reporter;
    public final boolean forceTracking;

    @Override
    public final void onSuccess(@Nonnull Object obj) {
        ArrayList<Uri> urls = (ArrayList<Uri>) obj;
        try {
            this.reporter.onUrls(urls);
            // For example, with three URLs of which two qualify and the flag off, two tagged pings
            // go out and the third URL is skipped.
            if (this.owner.tagUris || this.forceTracking) {
                Iterator<Uri> it = urls.iterator();
                while (it.hasNext()) {
                    Uri next = it.next();
                    // The flag is read once per non-qualifying URL, inside the loop, not once per
                    // list.
                    if (this.owner.shouldTagUri(next)) {
                        this.owner.pinger.ping(ClickUrlHandler.appendParam(next, this.owner.paramName, "1").toString(), null);
                    } else if (((Boolean) adclient.Registry.INSTANCE.flagReader.read(Flags.PING_UNTAGGED_URLS)).booleanValue()) {
                        this.owner.pinger.ping(next.toString(), null);
                    }
                }
            }
        } catch (RemoteException e) {
            // The listener is called before any ping, so a RemoteException from it skips all
            // pinging.
            AdLog.error("", e);
        }
    }

    @Override
    public final void onFailure(Throwable th) {
        try {
            // getMessage may be null, which yields the text "Internal error: null".
            this.reporter.onError("Internal error: " + th.getMessage());
        } catch (RemoteException e) {
            AdLog.error("", e);
        }
    }

    public UriListCallback(ClickUrlHandler clickUrlHandler, ClickSignalListener listener, boolean forceTracking) {
        this.owner = clickUrlHandler;
        this.reporter = listener;
        this.forceTracking = forceTracking;
    }
}
