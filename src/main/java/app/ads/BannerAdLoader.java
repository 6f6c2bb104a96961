/*
 * Handles the end of Mobile Ads initialization, or runs at once if it already ended, and turns it
 * into a loaded banner. It creates the AdView with AdsManager.adBannerSize, publishes bannerLoaded
 * in PlayerViewModel, and builds a request from the stored consent status. It then loads the
 * banner and asks AdsManager for an interstitial. The InitializationStatus argument is not read.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import kotlin.jvm.internal.Intrinsics;

import app.data.PlayerViewModel;
import app.data.Providers;

public final class BannerAdLoader implements OnInitializationCompleteListener {
    public final AdsManager manager;
    public final Context context;

    public BannerAdLoader(AdsManager adsManager, Context context) {
        this.manager = adsManager;
        this.context = context;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        AdsManager adsManager = this.manager;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(adsManager, "this$0");
        Intrinsics.checkNotNullParameter(context, "$context");
        // Any previous interstitial reference is dropped before the banner is set up again.
        adsManager.interstitialAd = null;
        adsManager.bannerLoaded = true;
        (adsManager.adViewBanner = new AdView(context)).setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        AdView adView = adsManager.adViewBanner;
        if (adView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adViewBanner");
            throw null;
        }
        // adBannerSize must already have been set by AdsManager.updateAdSize; otherwise this
        // throws UninitializedPropertyAccessException.
        AdSize bannerSize = adsManager.adBannerSize;
        if (bannerSize == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adBannerSize");
            throw null;
        }
        adView.setAdSize(bannerSize);
        AdView listenerTarget = adsManager.adViewBanner;
        if (listenerTarget == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adViewBanner");
            throw null;
        }
        listenerTarget.setAdListener(new LoggingAdListener());
        // PlayerViewModel.instance is created on first use and stored back, so every reader shares
        // one instance.
        PlayerViewModel viewModel = PlayerViewModel.instance;
        if (viewModel == null) {
            viewModel = new PlayerViewModel();
        }
        PlayerViewModel.instance = viewModel;
        // bannerLoaded is published as TRUE before the consent check, so it stays TRUE even when
        // no ad request follows.
        viewModel.bannerLoaded.setValue(Boolean.TRUE);
        if (adsManager.bannerLoaded) {
            AdRequest request;
            // Consent status is checked only when the request location is in the EEA or unknown;
            // otherwise a plain request is used.
            if (ConsentInformation.getInstance(context).isRequestLocationInEeaOrUnknown()) {
                ConsentStatus consentStatus = ConsentInformation.getInstance(context).getConsentStatus();
                if (consentStatus == ConsentStatus.PERSONALIZED) {
                    // The personalization choice is also saved in SettingsStore: true for
                    // PERSONALIZED and for locations outside the EEA, false otherwise.
                    Providers.getSettings().setPersonalizedAds(true);
                    AdRequest.Builder builder = new AdRequest.Builder();
                    request = new AdRequest(builder);
                } else if (consentStatus != ConsentStatus.NON_PERSONALIZED) {
                    Providers.getSettings().setPersonalizedAds(false);
                    return;
                } else {
                    Providers.getSettings().setPersonalizedAds(false);
                    Bundle bundle = new Bundle();
                    bundle.putString("npa", "1");
                    AdRequest.Builder builder = new AdRequest.Builder();
                    builder.addNetworkExtras(bundle);
                    request = new AdRequest(builder);
                }
            } else {
                Providers.getSettings().setPersonalizedAds(true);
                AdRequest.Builder builder = new AdRequest.Builder();
                request = new AdRequest(builder);
            }
            AdView loadTarget = adsManager.adViewBanner;
            if (loadTarget == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adViewBanner");
                throw null;
            }
            loadTarget.loadAd(request);
            // The interstitial follows the banner and is still subject to loadInterstitial's
            // 90-second throttle.
            adsManager.loadInterstitial(context);
        }
    }
}
