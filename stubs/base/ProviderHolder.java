package base;

import core.AdExecutors;
import core.ExecutorProvider;

/** Stand-in for Google Mobile Ads' internal holder of the executor provider (play-services-ads is served; its internal classes have no public names, so this keeps the name its callers use). */
public final class ProviderHolder {
    private ProviderHolder() {}

    public static final ExecutorProvider EXECUTOR_PROVIDER = () -> AdExecutors.DEFAULT_EXECUTOR;
}
