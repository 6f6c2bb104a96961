package core;

/** Stand-in for Google Mobile Ads' internal request context (not served). */
public interface RequestContext {
    Object request();
}
