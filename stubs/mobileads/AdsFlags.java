package mobileads;

import android.content.Context;

/** Stand-in for Google Mobile Ads' flag registry; BACKGROUND_INITIALIZATION is off. */
public final class AdsFlags {
    /** Initialise on a background thread. */
    public static final Flag BACKGROUND_INITIALIZATION = new Flag(Boolean.FALSE);

    /** Loads the flags. */
    public static void load(Context context) {
    }

    public static final class Flag {
        public final Object value;

        public Flag(Object value) {
            this.value = value;
        }
    }
}
