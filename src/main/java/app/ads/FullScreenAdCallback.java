package app.ads;

import timber.log.Timber;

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
        Timber.Forest logger = Timber.Forest;
        StringBuilder b = new StringBuilder("GRESKA Ad failed to show: ErrorCode: ");
        b.append(error.a);
        b.append(" - Error: ");
        b.append(error.b);
        logger.w(b.toString());
    }

    @Override
    public final void y() {
        this.manager.interstitialAd = null;
    }

    @Override
    public final void u() {
    }
}
