package core;

/** Stand-in for Google Mobile Ads' internal provider of its background executor (play-services-ads-lite is served; this keeps the name its callers use, not the library's). */
public interface ExecutorProvider extends Provider {
}
