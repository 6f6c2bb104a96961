package core;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null and equality checks under the name this package's callers use; each member calls kotlin.jvm.internal.Intrinsics. */
public final class Checks {
    private Checks() {}

    public static void checkNotNull(Object value) { Intrinsics.checkNotNull(value); }
}
