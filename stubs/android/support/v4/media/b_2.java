package android.support.v4.media;

/**
 * Stand-in for Google Mobile Ads' InterstitialAdLoadCallback and FullScreenContentCallback under
 * the one name their callers use: v = onAdFailedToLoad, x = onAdLoaded, w =
 * onAdFailedToShowFullScreenContent, y = onAdDismissedFullScreenContent, u =
 * onAdShowedFullScreenContent.
 */
public abstract class b_2 {
    public void v(o5.j_2 error) {
    }

    public void x(Object ad) {
    }

    public void w(o5.a_2 error) {
    }

    public void y() {
    }

    public void u() {
    }
}
