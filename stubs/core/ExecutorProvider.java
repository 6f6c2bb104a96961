package core;

/** Stand-in for Google Mobile Ads' internal provider of its background executor (play-services-ads is served; its internals have R8-shortened names, so this keeps the name its callers use). */
public interface ExecutorProvider extends Provider {
}
