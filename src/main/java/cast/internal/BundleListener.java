package cast.internal;

import android.os.Bundle;
import android.os.IInterface;

/**
 * Interface for receiving Bundles.
 */
public interface BundleListener extends IInterface {

    /**
     * Called with each Bundle that BundleListenerStub decodes from request code 1.
     */
    void onBundle(Bundle bundle);
}
