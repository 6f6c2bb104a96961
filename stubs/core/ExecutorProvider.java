package core;

import javax.inject.Provider;

/** Stand-in for Google Mobile Ads' internal provider of its background executor (play-services-ads is served; its internal classes have no public names, so this keeps the name its callers use). */
public interface ExecutorProvider extends Provider<Object> {
}
