package core;

/** Stand-in for Google Mobile Ads' internal provider of its background executor (not served). */
public interface ExecutorProvider extends Provider {
}
