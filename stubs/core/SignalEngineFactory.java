package core;

/** Stand-in for Google Mobile Ads' internal provider of the signal engine (not served). */
public interface SignalEngineFactory extends Provider {
    @Override
    SignalEngine get();
}
