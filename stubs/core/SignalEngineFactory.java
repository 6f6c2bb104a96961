package core;

/** Stand-in for Google Mobile Ads' internal provider of the signal engine (play-services-ads-lite is served; this keeps the name its callers use, not the library's). */
public interface SignalEngineFactory extends Provider {
    @Override
    SignalEngine get();
}
