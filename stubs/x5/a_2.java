package x5;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for Google Mobile Ads' InterstitialAd; a = InterstitialAd.load, which delivers an ad. */
public final class a_2 extends app.interstitial.InterstitialAd {
    private a_2() {
    }

    public static void a(Context context, String adUnitId, o5.e_2 request, android.support.v4.media.b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.x(new a_2()));
    }
}
