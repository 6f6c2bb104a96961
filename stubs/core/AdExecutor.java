package core;

import java.util.concurrent.Executor;

/** Stand-in for Google Mobile Ads' internal listening executor (play-services-ads is served; its internal classes have no public names, so this keeps the name its callers use). */
public interface AdExecutor extends Executor {
}
