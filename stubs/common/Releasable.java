package common;

/** Stand-in for an unidentified library-internal releasable resource (R8-merged into app.core.ArrayUtils). */
public interface Releasable {
    void release();
}
