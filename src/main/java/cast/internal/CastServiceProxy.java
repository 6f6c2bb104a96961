/*
 * Wraps a remote binder under the cast service interface descriptor.
 */
package cast.internal;

import android.os.IBinder;

import app.support.BinderProxy;

public final class CastServiceProxy extends BinderProxy {

    public CastServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.cast.internal.ICastService");
    }
}
