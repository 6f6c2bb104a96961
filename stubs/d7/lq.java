package d7;

import android.content.Context;

/** Stand-in for Google Mobile Ads' flag registry: U7 = "initialise on a background thread" (off); c() = load flags. */
public final class lq {
    public static final Flag U7 = new Flag(Boolean.FALSE);

    public static void c(Context context) {
    }

    public static final class Flag {
        public final Object value;

        public Flag(Object value) {
            this.value = value;
        }
    }
}
