/*
 * Builds the signal-generation task. It takes a task runner from one provider and a fresh
 * WebViewSignalLoader built from the engine factory behind another. It begins a GENERATE_SIGNALS
 * task with the request from the third provider, chains the loader and applies the flag-driven
 * timeout.
 */
package ads.signal;

import core.AdExecutor;
import core.AdExecutors;
import kotlin.jvm.internal.Intrinsics;
import core.DefaultTaskRunner;
import core.Factory;
import core.Flags;
import core.RequestContextFactory;
import core.SignalEngineFactory;
import core.TaskRunner;
import core.TaskType;

import java.util.Objects;

import javax.inject.Provider;

public final class SignalGenerationSupplier implements Factory {
    public final Provider clientProvider;
    public final Provider factoryProvider;
    public final Provider requestProvider;

    @Override
    public final Object get() {
        TaskRunner runner = (DefaultTaskRunner) this.clientProvider.get();
        // The provider itself is cast, not its get result, so factoryProvider must be a
        // SignalLoaderSupplier instance or a ClassCastException follows.
        SignalLoaderSupplier loaderSupplier = (SignalLoaderSupplier) this.factoryProvider;
        Objects.requireNonNull(loaderSupplier);
        AdExecutor defaultExecutor = AdExecutors.DEFAULT_EXECUTOR;
        Intrinsics.checkNotNull(defaultExecutor);
        // Mirrors SignalLoaderSupplier.get: each call gets a new loader and a new engine from the
        // engine factory.
        WebViewSignalLoader loader = new WebViewSignalLoader(defaultExecutor, ((SignalEngineFactory) loaderSupplier.clientFactory).get());
        // The SIGNALS_TIMEOUT_SECONDS flag is read on every call, so a changed flag value affects
        // later tasks.
        return runner.begin(TaskType.GENERATE_SIGNALS, ((RequestContextFactory) this.requestProvider).get().request()).then(loader).withTimeout(((Integer) adclient.Registry.INSTANCE.flagReader.read(Flags.SIGNALS_TIMEOUT_SECONDS)).intValue()).build();
    }

    public SignalGenerationSupplier(Provider clientProvider, Provider factoryProvider, Provider requestProvider) {
        this.clientProvider = clientProvider;
        this.factoryProvider = factoryProvider;
        this.requestProvider = requestProvider;
    }
}
