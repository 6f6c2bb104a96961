package o5;

import android.content.Context;

/** Stand-in for Google Mobile Ads' AdSize; a = getCurrentOrientationAnchoredAdaptiveBannerAdSize. */
public final class f_2 {
    public final int height;

    private f_2(int height) {
        this.height = height;
    }

    /** An anchored adaptive banner: the given width in dp, about 15 % of it high, 50 to 90 dp. */
    public static f_2 a(Context context, int widthDp) {
        return new f_2(Math.max(50, Math.min(90, Math.round(widthDp * 0.15f))));
    }
}
