package d7;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's checks under the one-letter names their callers use (a, d, e, l); each member calls kotlin.jvm.internal.Intrinsics. */
public final class wg {
    private wg() {}

    public static boolean a(Object a, Object b) { return Intrinsics.areEqual(a, b); }

    public static void d(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }

    public static void e(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }

    public static void l(String name) { Intrinsics.throwUninitializedPropertyAccessException(name); }
}
