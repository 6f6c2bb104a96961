package core;

import java.util.concurrent.Executor;

/** Stand-in for Google Mobile Ads' internal listening executor (not served). */
public interface AdExecutor extends Executor {
}
