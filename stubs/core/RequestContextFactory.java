package core;

/** Stand-in for Google Mobile Ads' internal provider of the request context (play-services-ads is served; its internals have R8-shortened names, so this keeps the name its callers use). */
public interface RequestContextFactory extends Provider {
    @Override
    RequestContext get();
}
