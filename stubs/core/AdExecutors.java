package core;

import java.util.concurrent.Executor;

/** Stand-in for Google Mobile Ads' internal executors (play-services-ads is served; its internal classes have no public names, so this keeps the name its callers use); here both run a task on the calling thread. */
public final class AdExecutors {
    private AdExecutors() {}

    public static final AdExecutor DEFAULT_EXECUTOR = Runnable::run;
    public static final Executor CALLBACK_EXECUTOR = Runnable::run;
}
