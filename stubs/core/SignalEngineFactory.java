package core;

/** Stand-in for Google Mobile Ads' internal provider of the signal engine (play-services-ads is served; its internals have R8-shortened names, so this keeps the name its callers use). */
public interface SignalEngineFactory extends Provider {
    @Override
    SignalEngine get();
}
