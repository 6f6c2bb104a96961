/*
 * Factory that builds a WebViewSignalLoader on the default executor, around an engine freshly
 * obtained from the injected engine factory on each get call.
 */
package ads.signal;

import core.AdExecutor;
import core.AdExecutors;
import kotlin.jvm.internal.Intrinsics;
import core.ExecutorProvider;
import core.Factory;
import core.SignalEngineFactory;

import javax.inject.Provider;

public final class SignalLoaderSupplier implements Factory {
    public final Provider executor;
    public final Provider clientFactory;

    @Override
    public final Object get() {
        AdExecutor defaultExecutor = AdExecutors.DEFAULT_EXECUTOR;
        Intrinsics.checkNotNull(defaultExecutor);
        // clientFactory must be a SignalEngineFactory or this cast throws.
        return new WebViewSignalLoader(defaultExecutor, ((SignalEngineFactory) this.clientFactory).get());
    }

    public SignalLoaderSupplier(Provider clientFactory) {
        ExecutorProvider executorProvider = base.ProviderHolder.EXECUTOR_PROVIDER;
        this.executor = executorProvider;
        this.clientFactory = clientFactory;
    }
}
