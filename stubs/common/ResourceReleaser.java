package common;

/** Stand-in for an unidentified library-internal resource releaser (implemented by app.core.ArrayUtils). */
public interface ResourceReleaser {
    void releaseResource(Object resource);
}
