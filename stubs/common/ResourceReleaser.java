package common;

/** Stand-in for an unidentified library-internal resource releaser (R8-merged into app.core.ArrayUtils). */
public interface ResourceReleaser {
    void releaseResource(Object resource);
}
