package core;

/** Stand-in for Google Mobile Ads' internal request context (play-services-ads-lite is served; this keeps the name its callers use, not the library's). */
public interface RequestContext {
    Object request();
}
