package app.ads;

/**
 * Clears the stored interstitial when it fails to show or when y() fires, so a used ad is not
 * reused.
 */
public final class FullScreenAdCallback extends android.support.v4.media.b_2 {
    public final AdsManager manager;

    public FullScreenAdCallback(AdsManager manager) {
        this.manager = manager;
    }

    @Override
    public final void w(o5.a_2 error) {
        this.manager.interstitialAd = null;
        hc.a_2.a_3 logger = hc.a_2.a;
        StringBuilder b = android.support.v4.media.d_2.b("GRESKA Ad failed to show: ErrorCode: ");
        b.append(error.a);
        b.append(" - Error: ");
        b.append(error.b);
        logger.d(b.toString());
    }

    @Override
    public final void y() {
        this.manager.interstitialAd = null;
    }

    @Override
    public final void u() {
    }
}
