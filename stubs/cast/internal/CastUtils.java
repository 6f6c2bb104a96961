package cast.internal;

import java.util.Objects;

/** Stand-in for the Cast SDK's internal CastUtils (play-services-cast is served; this keeps the name its callers use, not the library's). */
public final class CastUtils {
    private CastUtils() {}

    public static boolean equal(Object a, Object b) { return Objects.equals(a, b); }
}
