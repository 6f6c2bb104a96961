package cast.internal;

import java.util.Objects;

/** Stand-in for the Cast SDK's internal CastUtils (not served). */
public final class CastUtils {
    private CastUtils() {}

    public static boolean equal(Object a, Object b) { return Objects.equals(a, b); }
}
