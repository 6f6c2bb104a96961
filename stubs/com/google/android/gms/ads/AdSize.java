package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for Google Mobile Ads' AdSize. */
public final class AdSize {
    public final int height;

    private AdSize(int height) {
        this.height = height;
    }

    /** An anchored adaptive banner: the given width in dp, about 15 % of it high, 50 to 90 dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        return new AdSize(Math.max(50, Math.min(90, Math.round(widthDp * 0.15f))));
    }
}
