package base;

import core.AdExecutors;
import core.ExecutorProvider;

/** Stand-in for Google Mobile Ads' internal holder of the executor provider (not served). */
public final class ProviderHolder {
    private ProviderHolder() {}

    public static final ExecutorProvider EXECUTOR_PROVIDER = () -> AdExecutors.DEFAULT_EXECUTOR;
}
