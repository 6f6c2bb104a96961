package core;

/** Stand-in for Google Mobile Ads' internal provider of the request context (not served). */
public interface RequestContextFactory extends Provider {
    @Override
    RequestContext get();
}
