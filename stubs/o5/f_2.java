package o5;

import android.content.Context;

/** Stand-in for Google Mobile Ads' AdSize; a = getCurrentOrientationAnchoredAdaptiveBannerAdSize. */
public final class f_2 {
    public final int width;
    public final int height;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** An anchored adaptive banner: the given width in dp, about 15 % of it high, 50 to 90 dp. */
    public static f_2 a(Context context, int widthDp) {
        return new f_2(widthDp, Math.max(50, Math.min(90, Math.round(widthDp * 0.15f))));
    }
}
