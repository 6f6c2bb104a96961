/*
 * Turns incoming binder transactions for the bundle callback into onBundle calls, reading a Bundle
 * from the parcel; subclasses decide what onBundle does with it.
 */
package cast.internal;

import android.os.Bundle;
import android.os.Parcel;

import app.support.BinderStub;
import app.support.ParcelHelper;

/**
 * Server stub for calling methods on IBundleCallback.
 */
public abstract class BundleListenerStub extends BinderStub implements BundleListener {

    public BundleListenerStub() {
        super("com.google.android.gms.cast.internal.IBundleCallback");
    }

    @Override
    public final boolean onTransact(int requestCode, Parcel data, Parcel reply) {
        // Only request code 1 is handled; any other code returns false.
        if (requestCode != 1) {
            return false;
        }
        onBundle(ParcelHelper.createParcelable(data, Bundle.CREATOR));
        return true;
    }
}
