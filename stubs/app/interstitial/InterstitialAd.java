package app.interstitial;

import android.app.Activity;

/**
 * Stand-in for Google Mobile Ads' InterstitialAd (the SDK's API, play-services-ads-api, is not
 * served; this keeps the names its callers use): setCallback =
 * setFullScreenContentCallback; show() shows nothing of an ad network, it reports the ad shown
 * and dismissed.
 */
public abstract class InterstitialAd {
    /** Every show() in this process, for a run or a test to see. */
    public static int shownCount;
    private android.support.v4.media.b_2 callback;

    public final void setCallback(android.support.v4.media.b_2 callback) {
        this.callback = callback;
    }

    public final void show(Activity activity) {
        shownCount++;
        android.util.Log.i("InterstitialAd", "shown (stand-in), " + shownCount + " so far");
        if (callback != null) {
            callback.u();
            callback.y();
        }
    }
}
