package common;

import kotlin.jvm.internal.Intrinsics;

/**
 * The station the user picked last (GlavniActivity sets it on every pick; the player bar, the
 * favourite button and share read it), beside Kotlin's checks under the names this package's
 * callers use; each check calls kotlin.jvm.internal.Intrinsics.
 */
public final class Checks {
    private Checks() {}

    public static int stationId;
    public static String stationName = "";
    public static String streamUrl = "";
    public static String webPath = "";
    public static String country = "";
    public static boolean favorite;

    public static boolean areEqual(Object a, Object b) { return Intrinsics.areEqual(a, b); }

    public static void checkNotEmpty(String value, Object message) { if (value == null || value.isEmpty()) throw new IllegalArgumentException(String.valueOf(message)); }

    public static void checkNotNull(Object value) { Intrinsics.checkNotNull(value); }

    public static void checkParameter(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }

    public static int compareIds(int a, int b) { return Intrinsics.compare(a, b); }

    public static void throwUninitialized(String name) { Intrinsics.throwUninitializedPropertyAccessException(name); }
}
