package core;

import javax.inject.Provider;

/** Stand-in for Google Mobile Ads' internal provider of the signal engine (play-services-ads is served; its internal classes have no public names, so this keeps the name its callers use). */
public interface SignalEngineFactory extends Provider<SignalEngine> {
}
