package core;

import java.util.concurrent.Executor;

/** Stand-in for Google Mobile Ads' internal listening executor (play-services-ads-lite is served; this keeps the name its callers use, not the library's). */
public interface AdExecutor extends Executor {
}
