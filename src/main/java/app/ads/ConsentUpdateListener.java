/*
 * Receives the result of AdsManager.requestConsentUpdate and stores the reported status back into
 * ConsentInformation. It then either starts ads through AdsManager.initializeAds or, for an
 * unknown status in the EEA, shows the consent form. A failed update is only logged, so in that
 * case this listener starts no ads.
 */
package app.ads;

import timber.log.Timber;
import android.content.Context;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentUpdateListener implements ConsentInfoUpdateListener {
   public final ConsentInformation information;
   public final AdsManager manager;
   public final Context context;

   public ConsentUpdateListener(ConsentInformation information, AdsManager manager, Context context) {
      this.information = information;
      this.manager = manager;
      this.context = context;
   }

   @Override
   public final void onConsentInfoUpdated(ConsentStatus consentStatus) {
      Intrinsics.checkNotNullParameter(consentStatus, "consentStatus");
      // PERSONALIZED and NON_PERSONALIZED start ads at once; any other value falls to default and
      // does nothing.
      switch (consentStatus) {
         case PERSONALIZED:
            this.information.setConsentStatus(ConsentStatus.PERSONALIZED);
            this.manager.initializeAds(this.context);
            break;
         case NON_PERSONALIZED:
            this.information.setConsentStatus(ConsentStatus.NON_PERSONALIZED);
            this.manager.initializeAds(this.context);
            break;
         case UNKNOWN:
            this.information.setConsentStatus(ConsentStatus.UNKNOWN);
            // When the request location is in the EEA or unknown the user is shown the form;
            // otherwise UNKNOWN is overwritten with NON_PERSONALIZED and ads start.
            if (this.information.isRequestLocationInEeaOrUnknown()) {
               // showConsentForm only starts loading the form, so the log line below runs before
               // the user answers.
               this.manager.showConsentForm(this.context);
            } else {
               this.information.setConsentStatus(ConsentStatus.NON_PERSONALIZED);
               this.manager.initializeAds(this.context);
            }
            break;
         default:
            break;
      }

      StringBuilder message = new StringBuilder("Consent Status = ");
      message.append(consentStatus.name());
      Timber.i(message.toString());
   }

   @Override
   public final void onFailedToUpdateConsentInfo(String errorDescription) {
      // There is no retry and no fallback status on failure.
      Intrinsics.checkNotNullParameter(errorDescription, "errorDescription");
      Timber.w("onFailedToUpdateConsentInfo - " + errorDescription);
   }
}
