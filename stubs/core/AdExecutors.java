package core;

import java.util.concurrent.Executor;

/** Stand-in for Google Mobile Ads' internal executors (play-services-ads-lite is served; this keeps the name its callers use, not the library's); here both run a task on the calling thread. */
public final class AdExecutors {
    private AdExecutors() {}

    public static final AdExecutor DEFAULT_EXECUTOR = Runnable::run;
    public static final Executor CALLBACK_EXECUTOR = Runnable::run;
}
