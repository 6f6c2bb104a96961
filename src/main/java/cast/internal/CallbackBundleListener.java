package cast.internal;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

// Implementation of IBundleCallback that routes the call to a TaskCompletionSource
public final class CallbackBundleListener extends BundleListenerStub {

    public final TaskCompletionSource callback;

    /**
     * Holds the completion source that receives every bundle delivered through onBundle.
     */
    public CallbackBundleListener(TaskCompletionSource callback) {
        this.callback = callback;
    }

    @Override
    public final void onBundle(Bundle bundle) {
        // The received bundle is passed on unchanged to the completion source.
        callback.setResult(bundle);
    }
}
