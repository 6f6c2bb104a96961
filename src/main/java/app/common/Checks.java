package app.common;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null and equality checks under the name this package's callers use; each member calls kotlin.jvm.internal.Intrinsics. */
public final class Checks {
    private Checks() {}

    public static void checkNotNullExpressionValue(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }

    public static void checkNotNullParameter(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }

    public static void throwUninitialized(String name) { Intrinsics.throwUninitializedPropertyAccessException(name); }
}
