/*
 * BannerAdLoader attaches one of these to each new banner AdView. A failed load is written as a
 * warning, "ErrorCode: 3 - Error: " followed by the SDK message, and nothing retries or changes ad
 * state.
 */
package app.ads;

import timber.log.Timber;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Banner listener that only logs load failures; onAdLoaded does nothing.
 */
public final class LoggingAdListener extends AdListener {
   @Override
   public final void onAdFailedToLoad(LoadAdError error) {
      Timber.Forest logger = Timber.Forest;
      StringBuilder message = new StringBuilder("ErrorCode: ");
      message.append(error.code);
      message.append(" - Error: ");
      message.append(error.message);
      logger.w(message.toString());
   }

   @Override
   public final void onAdLoaded() {
   }
}
