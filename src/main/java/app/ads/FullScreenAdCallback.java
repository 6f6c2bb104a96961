package app.ads;

import timber.log.Timber;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Clears the stored interstitial when it fails to show or when it is dismissed, so a used ad is not
 * reused.
 */
public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final AdsManager manager;

    public FullScreenAdCallback(AdsManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        this.manager.interstitialAd = null;
        Timber.Forest logger = Timber.Forest;
        StringBuilder message = new StringBuilder("GRESKA Ad failed to show: ErrorCode: ");
        message.append(error.code);
        message.append(" - Error: ");
        message.append(error.message);
        logger.w(message.toString());
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        this.manager.interstitialAd = null;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }
}
