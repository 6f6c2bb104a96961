/*
 * Runs the ad lifecycle for GlavniActivity. A consent check either starts Mobile Ads
 * initialization or shows a consent form. When initialization completes, BannerAdLoader builds and
 * loads the banner and then asks for an interstitial. The public fields are state shared with the
 * loader and the ad callbacks. adBannerSize must be computed by updateAdSize before initialization
 * completes. interstitialAd is cleared whenever a load starts or fails, and FullScreenAdCallback
 * clears it after an ad is dismissed or fails to show. The stored consent status decides every
 * request: outside the EEA a plain request, with NON_PERSONALIZED the npa extra, and with UNKNOWN
 * no request at all.
 */
package app.ads;

import timber.log.Timber;
import android.content.Context;
import android.graphics.Insets;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowMetrics;

import com.solvaro.GlavniActivity;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import mobileads.AdsExecutors;
import mobileads.AdsLog;
import mobileads.AdsFlags;
import mobileads.InitSwitch;
import kotlin.jvm.internal.Intrinsics;
import mobileads.AdapterStatusProvider;

import app.data.Providers;
import app.data.SettingsStore;

import java.net.URL;
import java.util.Objects;

import mobileads.BackgroundInitTask;
import mobileads.SecondaryInitTask;
import mobileads.InitializationCompleteCallback;
import mobileads.MobileAdsSettingManager;

public final class AdsManager {
    /**
     * Null until BannerAdLoader first runs; the loader replaces it with a new AdView on every
     * initialization-complete callback.
     */
    public AdView adViewBanner;
    /**
     * Holds the last loaded interstitial; null while a load is pending, after a failed load, and
     * after FullScreenAdCallback sees the ad dismissed or failing to show.
     */
    public InterstitialAd interstitialAd;
    /**
     * Must be set by updateAdSize before initialization completes, or BannerAdLoader throws
     * UninitializedPropertyAccessException.
     */
    public AdSize adBannerSize;
    /**
     * Set to true by BannerAdLoader just before it builds the banner; nothing shown here resets
     * it.
     */
    public boolean bannerLoaded;
    /**
     * Assigned in showConsentForm before load() starts, because onConsentFormLoaded reads this
     * field to show the form.
     */
    public ConsentForm consentForm;
    /**
     * Records the user's ad-consent choice when the consent form closes with PERSONALIZED or
     * NON_PERSONALIZED.
     */
    public final analytics.AnalyticsHelper consentTracker = new analytics.AnalyticsHelper();

    /**
     * Registers a new BannerAdLoader for initialization and starts a run only when none has
     * started. The state checks and the isInitializing change happen under one lock. A concurrent
     * caller therefore either queues its loader or, after completion, has it called at once; only
     * the caller that finds neither flag set goes on to start initialization.
     */
    public final void initializeAds(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        BannerAdLoader bannerAdLoader = new BannerAdLoader(this, context);
        MobileAdsSettingManager settingManager = MobileAdsSettingManager.getInstance();
        Object lock = settingManager.lock;
        synchronized (lock) {
            // A run is already in progress: the loader is added to listeners and this call returns
            // without starting a second run.
            if (settingManager.isInitializing) {
                settingManager.listeners.add(bannerAdLoader);
                return;
            }
            // Already initialized: the loader runs right away on the calling thread, while this
            // lock is still held, with the stored status.
            if (settingManager.isInitialized) {
                bannerAdLoader.onInitializationComplete(settingManager.getInitializationStatus());
                return;
            }
            // Setting isInitializing inside the same lock as the checks keeps two callers from
            // both passing them.
            settingManager.isInitializing = true;
            settingManager.listeners.add(bannerAdLoader);
        }
        // Client setup and the choice of thread are guarded by clientLock, a second lock separate
        // from the state lock above.
        synchronized (settingManager.clientLock) {
            try {
                settingManager.connectClient(context);
                settingManager.client.setInitializationListener(new InitializationCompleteCallback(settingManager));
                settingManager.client.setAdapterStatusProvider(new AdapterStatusProvider());
                Objects.requireNonNull(settingManager.requestConfiguration);
                Objects.requireNonNull(settingManager.requestConfiguration);
            } catch (RemoteException e) {
                AdsLog.error("MobileAdsSettingManager initialization failed", e);
            }
            // Flags are loaded here so the BACKGROUND_INITIALIZATION lookups below can read them.
            AdsFlags.load(context);
            // Both background paths also need the BACKGROUND_INITIALIZATION flag; otherwise
            // initialization runs on the calling thread.
            if (((Boolean) InitSwitch.BACKGROUND.get()).booleanValue() && ((Boolean) mobileads.ClientSingletons.INSTANCE.flags.get(AdsFlags.BACKGROUND_INITIALIZATION)).booleanValue()) {
                AdsLog.info("Initializing on bg thread");
                AdsExecutors.BACKGROUND.execute(new BackgroundInitTask(settingManager, context, bannerAdLoader));
            } else if (((Boolean) InitSwitch.SECONDARY.get()).booleanValue() && ((Boolean) mobileads.ClientSingletons.INSTANCE.flags.get(AdsFlags.BACKGROUND_INITIALIZATION)).booleanValue()) {
                // BACKGROUND is tested first, so SECONDARY is used only when the BACKGROUND switch
                // is off while the flag is on.
                AdsExecutors.SECONDARY.execute(new SecondaryInitTask(settingManager, context, bannerAdLoader));
            } else {
                AdsLog.info("Initializing on calling thread");
                // Here initialization runs synchronously inside clientLock, so this call blocks
                // until settingManager.initialize returns.
                settingManager.initialize(context);
            }
        }
    }

    /**
     * Starts at most one interstitial load per 90 seconds, tracked by a timestamp in
     * SettingsStore; the loaded ad arrives later in the callback, not as a return value.
     */
    public final void loadInterstitial(Context context) {
        SettingsStore settings = Providers.getSettings();
        // 90000 ms is 90 s. With the last request stored at 1,000,000 ms and now at 1,060,000 ms,
        // 1,000,000 > 970,000, so the call returns. At 1,100,000 ms it proceeds. A missing key
        // reads as 0, so the first call always proceeds.
        if (settings.prefs.getLong(settings.keyInterstitialRequest, 0L) > System.currentTimeMillis() - 90000L) {
            return;
        }
        AdRequest request;
        // Inside the EEA or at an unknown location, the stored consent status picks the request;
        // elsewhere a plain request is built.
        if (ConsentInformation.getInstance(context).isRequestLocationInEeaOrUnknown()) {
            ConsentStatus status = ConsentInformation.getInstance(context).getConsentStatus();
            if (status == ConsentStatus.PERSONALIZED) {
                AdRequest.Builder builder = new AdRequest.Builder();
                request = new AdRequest(builder);
            } else if (status == ConsentStatus.NON_PERSONALIZED) {
                // The npa extra set to 1 asks for non-personalized ads.
                Bundle bundle = new Bundle();
                bundle.putString("npa", "1");
                AdRequest.Builder builder = new AdRequest.Builder();
                builder.addNetworkExtras(bundle);
                request = new AdRequest(builder);
            } else {
                // UNKNOWN status means no load. Because this returns before the timestamp write,
                // the throttle is not set either, so the next call may try again at once.
                return;
            }
        } else {
            AdRequest.Builder builder = new AdRequest.Builder();
            request = new AdRequest(builder);
        }
        // The old ad is dropped first, so interstitialAd stays null until onAdLoaded brings the new
        // one.
        this.interstitialAd = null;
        InterstitialAd.load(context, "YOUR_INTERSTITIAL_AD_UNIT_ID", request, new InterstitialAdLoadCallback() {
            @Override
            public final void onAdFailedToLoad(LoadAdError error) {
                AdsManager.this.interstitialAd = null;
                Timber.Forest logger = Timber.Forest;
                StringBuilder message = new StringBuilder("ErrorCode: ");
                message.append(error.code);
                message.append(" - Error: ");
                message.append(error.message);
                logger.w(message.toString());
            }

            @Override
            public final void onAdLoaded(InterstitialAd loadedAd) {
                AdsManager.this.interstitialAd = loadedAd;
            }
        });
        // The request time is stored right after load() is called, before any result arrives, so a
        // failed load still blocks retries for 90 seconds.
        SettingsStore settings2 = Providers.getSettings();
        long currentTimeMillis = System.currentTimeMillis();
        settings2.prefs.edit().putLong(settings2.keyInterstitialRequest, currentTimeMillis).apply();
    }

    /**
     * Asks the consent SDK for the current status under the given publisher ID;
     * ConsentUpdateListener then starts ads or shows the form.
     */
    public final void requestConsentUpdate(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ConsentInformation information = ConsentInformation.getInstance(context);
        information.requestConsentInfoUpdate(new String[]{"YOUR_PUBLISHER_ID"}, new ConsentUpdateListener(information, this, context));
    }

    /**
     * Builds a consent form offering both personalized and non-personalized ads and starts loading
     * it; the form is shown from onConsentFormLoaded once loading finishes.
     */
    public final void showConsentForm(Context context) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            // new URL can throw MalformedURLException, which the outer catch rethrows unwrapped
            // through sneakyThrow.
            ConsentForm.Builder builder = new ConsentForm.Builder(context, new URL("https://www.station-app.example/privacy-policy/"));
            builder.withListener(new ConsentFormListener() {
                @Override // com.google.ads.consent.ConsentFormListener
                public final void onConsentFormClosed(ConsentStatus status, Boolean userPrefersAdFree) {
                    Timber.Forest logger = Timber.Forest;
                    logger.i("Requesting Consent");
                    // A null userPrefersAdFree counts as false.
                    if (userPrefersAdFree != null ? userPrefersAdFree.booleanValue() : false) {
                        // An ad-free preference stores no status and starts no ads.
                        logger.i("Requesting Consent: User prefers AdFree");
                    } else {
                        logger.i("Requesting Consent: Consent Status = " + status);
                        // A PERSONALIZED or NON_PERSONALIZED choice is stored, reported to
                        // consentTracker and followed by initializeAds; UNKNOWN is only stored, so
                        // no ads start.
                        if (status == ConsentStatus.PERSONALIZED) {
                            ConsentInformation.getInstance(context).setConsentStatus(ConsentStatus.PERSONALIZED);
                            AdsManager.this.consentTracker.grantAdsConsent();
                            AdsManager.this.initializeAds(context);
                        } else if (status == ConsentStatus.NON_PERSONALIZED) {
                            ConsentInformation.getInstance(context).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                            AdsManager.this.consentTracker.denyAdsConsent();
                            AdsManager.this.initializeAds(context);
                        } else if (status == ConsentStatus.UNKNOWN) {
                            ConsentInformation.getInstance(context).setConsentStatus(ConsentStatus.UNKNOWN);
                        }
                    }
                }

                @Override // com.google.ads.consent.ConsentFormListener
                public final void onConsentFormError(String errorDescription) {
                    // A form error falls back to NON_PERSONALIZED but does not call initializeAds,
                    // so no ads start from here.
                    ConsentInformation.getInstance(context).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                    Timber.w(errorDescription);
                }

                @Override // com.google.ads.consent.ConsentFormListener
                public final void onConsentFormLoaded() {
                    Timber.i("Requesting Consent");
                    try {
                        // consentForm is assigned before load() is called, so it is already set
                        // when this loaded callback reads it.
                        ConsentForm consentForm = AdsManager.this.consentForm;
                        if (consentForm == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("consentForm");
                            throw null;
                        }
                        consentForm.show();
                    } catch (Exception e) {
                        Timber.Tree[] trees = Timber.forest().toArray(new Timber.Tree[0]);
                        for (Timber.Tree tree : trees) {
                            tree.e(e);
                        }
                    }
                }

                @Override // com.google.ads.consent.ConsentFormListener
                public final void onConsentFormOpened() {
                    Timber.i("Requesting Consent");
                }
            });
            builder.withPersonalizedAdsOption();
            builder.withNonPersonalizedAdsOption();
            (this.consentForm = new ConsentForm(builder)).load();
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword here only satisfies Java's flow rules
            // for the method.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Computes the banner width in dp from the window width and stores the anchored adaptive size
     * for the current orientation in adBannerSize; it must run before initialization completes.
     */
    public final void updateAdSize(GlavniActivity glavniActivity, View view) {
        int adWidth;
        Intrinsics.checkNotNullParameter(glavniActivity, "activity");
        // From API 30, the width is the window bounds minus the left and right system bar insets,
        // divided by density. For example, 1080 px with 0 px insets at density 2.75 gives 392.7,
        // truncated to 392 dp.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics currentWindowMetrics = glavniActivity.getWindowManager().getCurrentWindowMetrics();
            Intrinsics.checkNotNullExpressionValue(currentWindowMetrics, "activity.windowManager.currentWindowMetrics");
            Insets insetsIgnoringVisibility = currentWindowMetrics.getWindowInsets().getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
            Intrinsics.checkNotNullExpressionValue(insetsIgnoringVisibility, "windowMetrics.windowInse\u2026Insets.Type.systemBars())");
            adWidth = (int) ((((float) currentWindowMetrics.getBounds().width()) - ((float) (insetsIgnoringVisibility.left + insetsIgnoringVisibility.right))) / glavniActivity.getResources().getDisplayMetrics().density);
        } else {
            Display defaultDisplay = glavniActivity.getWindowManager().getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            defaultDisplay.getMetrics(displayMetrics);
            // Below API 30, the given view's width is used. A view not yet laid out reports 0, and
            // then the display width in pixels replaces it; for example, 720 px at density 2.0
            // gives 360 dp.
            float width = view.getWidth();
            if (width == 0.0f) {
                width = (float) displayMetrics.widthPixels;
            }
            adWidth = (int) (width / displayMetrics.density);
        }
        this.adBannerSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(glavniActivity, adWidth);
    }

    // Rethrows the given throwable unchanged, without wrapping a checked exception.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
