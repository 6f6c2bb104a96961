package app.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import kotlin.jvm.internal.Intrinsics;

import app.data.PlayerViewModel;
import app.data.Providers;

/**
 * Runs once ads initialization completes: builds the banner, marks the player model ready, then
 * loads the banner and an interstitial.
 */
public final class BannerAdLoader implements s5.b_2 {
    public final AdsManager manager;
    public final Context context;

    public BannerAdLoader(AdsManager adsManager, Context context) {
        this.manager = adsManager;
        this.context = context;
    }

    @Override
    public final void a(s5.a_2 initializationStatus) {
        AdsManager adsManager = this.manager;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(adsManager, "this$0");
        Intrinsics.checkNotNullParameter(context, "$context");
        // Drops any earlier interstitial; loadInterstitial fetches a new one afterwards.
        adsManager.interstitialAd = null;
        adsManager.bannerLoaded = true;
        (adsManager.adViewBanner = new o5.g_2(context)).setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        o5.i_2 adView = adsManager.adViewBanner;
        if (adView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adViewBanner");
            throw null;
        }
        // adBannerSize must already be set by updateAdSize, otherwise this throws.
        o5.f_2 bannerSize = adsManager.adBannerSize;
        if (bannerSize == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adBannerSize");
            throw null;
        }
        adView.setAdSize(bannerSize);
        o5.i_2 listenerTarget = adsManager.adViewBanner;
        if (listenerTarget == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adViewBanner");
            throw null;
        }
        listenerTarget.setAdListener(new LoggingAdListener());
        PlayerViewModel viewModel = PlayerViewModel.instance;
        if (viewModel == null) {
            viewModel = new PlayerViewModel();
        }
        PlayerViewModel.instance = viewModel;
        viewModel.bannerLoaded.setValue(Boolean.TRUE);
        // bannerLoaded was set true above, so this branch always runs.
        if (adsManager.bannerLoaded) {
            o5.e_2 request;
            // Consent status is checked only when g() is true; otherwise a plain request is used.
            if (ConsentInformation.e(context).g()) {
                ConsentStatus consentStatus = ConsentInformation.e(context).b();
                if (consentStatus == ConsentStatus.PERSONALIZED) {
                    Providers.getSettings().setPersonalizedAds(true);
                    o5.e_2.a_2 builder = new o5.e_2.a_2();
                    request = new o5.e_2(builder);
                } else if (consentStatus != ConsentStatus.NON_PERSONALIZED) {
                    Providers.getSettings().setPersonalizedAds(false);
                    return;
                } else {
                    Providers.getSettings().setPersonalizedAds(false);
                    Bundle bundle = new Bundle();
                    // npa=1 requests non-personalized ads.
                    bundle.putString("npa", "1");
                    o5.e_2.a_2 builder = new o5.e_2.a_2();
                    builder.a(bundle);
                    request = new o5.e_2(builder);
                }
            } else {
                Providers.getSettings().setPersonalizedAds(true);
                o5.e_2.a_2 builder = new o5.e_2.a_2();
                request = new o5.e_2(builder);
            }
            o5.i_2 loadTarget = adsManager.adViewBanner;
            if (loadTarget == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adViewBanner");
                throw null;
            }
            loadTarget.a(request);
            adsManager.loadInterstitial(context);
        }
    }
}
