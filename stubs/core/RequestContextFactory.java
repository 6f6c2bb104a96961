package core;

/** Stand-in for Google Mobile Ads' internal provider of the request context (play-services-ads-lite is served; this keeps the name its callers use, not the library's). */
public interface RequestContextFactory extends Provider {
    @Override
    RequestContext get();
}
