package cast.internal;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

// Implementation of IBundleCallback that routes the call to a TaskCompletionSource
public final class CallbackBundleListenerB extends BundleListenerStub {

    public final TaskCompletionSource callback;

    /**
     * Routes bundles the same way as CallbackBundleListener: each incoming bundle goes to this
     * completion source.
     */
    public CallbackBundleListenerB(TaskCompletionSource callback) {
        this.callback = callback;
    }

    @Override
    public final void onBundle(Bundle bundle) {
        callback.setResult(bundle);
    }
}
