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

import d7.d80;
import d7.l80;
import d7.lq;
import d7.ur;
import kotlin.jvm.internal.Intrinsics;
import d7.zz;

import app.data.Providers;
import app.data.SettingsStore;

import java.net.URL;
import java.util.Objects;

import u5.g2_2;
import u5.h2_2;
import u5.j2_2;
import u5.k2_2;

/**
 * Holds the banner, interstitial and consent form state for ad setup.
 */
public final class AdsManager {
    public o5.g_2 adViewBanner;
    public x5.a_2 interstitialAd;
    public o5.f_2 adBannerSize;
    public boolean bannerLoaded;
    public ConsentForm consentForm;
    public final analytics.AnalyticsHelper consentTracker = new analytics.AnalyticsHelper();

    /**
     * Starts ads initialization with a BannerAdLoader as the completion listener.
     */
    public final void initializeAds(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        BannerAdLoader bannerAdLoader = new BannerAdLoader(this, context);
        k2_2 settingManager = k2_2.b();
        Object lock = settingManager.a;
        synchronized (lock) {
            // Initialization already in progress: queue the listener so it runs when that
            // finishes.
            if (settingManager.c) {
                settingManager.b.add(bannerAdLoader);
                return;
            }
            // Already initialized: call the listener at once with the current status.
            if (settingManager.d) {
                bannerAdLoader.a(settingManager.a());
                return;
            }
            // The first call marks initialization started and queues its listener before releasing
            // the lock.
            settingManager.c = true;
            settingManager.b.add(bannerAdLoader);
        }
        // A RemoteException here is only logged and initialization still goes on.
        synchronized (settingManager.e) {
            try {
                settingManager.e(context);
                settingManager.f.F2(new j2_2(settingManager));
                settingManager.f.r3(new zz());
                Objects.requireNonNull(settingManager.g);
                Objects.requireNonNull(settingManager.g);
            } catch (RemoteException e) {
                l80.h("MobileAdsSettingManager initialization failed", e);
            }
            lq.c(context);
            // Both background paths also need the lq.U7 flag; otherwise initialization runs on the
            // calling thread.
            if (((Boolean) ur.a.e()).booleanValue() && ((Boolean) u5.m_2.d.c.a(lq.U7)).booleanValue()) {
                l80.b("Initializing on bg thread");
                d80.a.execute(new g2_2(settingManager, context, bannerAdLoader));
            } else if (((Boolean) ur.b.e()).booleanValue() && ((Boolean) u5.m_2.d.c.a(lq.U7)).booleanValue()) {
                d80.b.execute(new h2_2(settingManager, context, bannerAdLoader));
            } else {
                l80.b("Initializing on calling thread");
                settingManager.d(context);
            }
        }
    }

    public final void loadInterstitial(Context context) {
        SettingsStore settings = Providers.getSettings();
        // Skips when the stored last request is under 90000 ms old. E.g. stored at 1,000,000 ms
        // blocks calls made before 1,090,000 ms.
        if (settings.prefs.getLong(settings.keyFavorites, 0L) > System.currentTimeMillis() - 90000L) {
            return;
        }
        o5.e_2 request;
        if (ConsentInformation.e(context).g()) {
            ConsentStatus status = ConsentInformation.e(context).b();
            if (status == ConsentStatus.PERSONALIZED) {
                o5.e_2.a_2 builder = new o5.e_2.a_2();
                request = new o5.e_2(builder);
            } else if (status == ConsentStatus.NON_PERSONALIZED) {
                Bundle bundle = new Bundle();
                bundle.putString("npa", "1");
                o5.e_2.a_2 builder = new o5.e_2.a_2();
                builder.a(bundle);
                request = new o5.e_2(builder);
            } else {
                // Unknown consent: no request is made and the timestamp is left unchanged.
                return;
            }
        } else {
            o5.e_2.a_2 builder = new o5.e_2.a_2();
            request = new o5.e_2(builder);
        }
        // The old ad is dropped first, so interstitialAd stays null until x() delivers the new
        // one.
        this.interstitialAd = null;
        x5.a_2.a(context, "YOUR_INTERSTITIAL_AD_UNIT_ID", request, new android.support.v4.media.b_2() {
            @Override
            public final void v(o5.j_2 error) {
                // A failed load leaves interstitialAd null.
                AdsManager.this.interstitialAd = null;
                Timber.Forest logger = Timber.Forest;
                StringBuilder b = new StringBuilder("ErrorCode: ");
                b.append(error.a);
                b.append(" - Error: ");
                b.append(error.b);
                logger.w(b.toString());
            }

            @Override
            public final void x(Object obj) {
                x5.a_2 loadedAd = (x5.a_2) obj;
                AdsManager.this.interstitialAd = loadedAd;
            }
        });
        // The timestamp is written when the load starts, not when it succeeds, so a failed load
        // still blocks retries for 90 seconds.
        SettingsStore settings2 = Providers.getSettings();
        long currentTimeMillis = System.currentTimeMillis();
        settings2.prefs.edit().putLong(settings2.keyFavorites, currentTimeMillis).apply();
    }

    /**
     * Fetches consent status for the publisher ID; ConsentUpdateListener acts on the result.
     */
    public final void requestConsentUpdate(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ConsentInformation information = ConsentInformation.e(context);
        information.j(new String[]{"YOUR_PUBLISHER_ID"}, new ConsentUpdateListener(information, this, context));
    }

    public final void showConsentForm(Context context) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            ConsentForm.Builder builder = new ConsentForm.Builder(context, new URL("https://www.station-app.example/privacy-policy/"));
            builder.g(new ConsentFormListener() {
                @Override // com.google.ads.consent.ConsentFormListener
                public final void a(ConsentStatus status, Boolean bool) {
                    Timber.Forest logger = Timber.Forest;
                    logger.i("Requesting Consent");
                    // A null bool counts as false.
                    if (bool != null ? bool.booleanValue() : false) {
                        logger.i("Requesting Consent: User prefers AdFree");
                    } else {
                        logger.i("Requesting Consent: Consent Status = " + status);
                        if (status == ConsentStatus.PERSONALIZED) {
                            ConsentInformation.e(context).l(ConsentStatus.PERSONALIZED);
                            AdsManager.this.consentTracker.grantAdsConsent();
                            AdsManager.this.initializeAds(context);
                        } else if (status == ConsentStatus.NON_PERSONALIZED) {
                            ConsentInformation.e(context).l(ConsentStatus.NON_PERSONALIZED);
                            AdsManager.this.consentTracker.denyAdsConsent();
                            AdsManager.this.initializeAds(context);
                        } else if (status == ConsentStatus.UNKNOWN) {
                            ConsentInformation.e(context).l(ConsentStatus.UNKNOWN);
                        }
                    }
                }

                @Override // com.google.ads.consent.ConsentFormListener
                public final void b(String str) {
                    // On a form error the status falls back to NON_PERSONALIZED.
                    ConsentInformation.e(context).l(ConsentStatus.NON_PERSONALIZED);
                    Timber.w(str);
                }

                @Override // com.google.ads.consent.ConsentFormListener
                public final void c() {
                    Timber.i("Requesting Consent");
                    try {
                        ConsentForm consentForm = AdsManager.this.consentForm;
                        if (consentForm == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("consentForm");
                            throw null;
                        }
                        // Relies on consentForm having been assigned in showConsentForm; any
                        // failure is only logged.
                        consentForm.h();
                    } catch (Exception e) {
                        Timber.Tree[] trees = Timber.forest().toArray(new Timber.Tree[0]);
                        for (Timber.Tree tree : trees) {
                            tree.e(e);
                        }
                    }
                }

                @Override // com.google.ads.consent.ConsentFormListener
                public final void d() {
                    Timber.i("Requesting Consent");
                }
            });
            builder.i();
            builder.h();
            (this.consentForm = new ConsentForm(builder)).g();
        } catch (Throwable thrown) {
            // Rethrows anything, including a MalformedURLException from the URL constructor,
            // without declaring it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Computes the banner width in dp and stores the size BannerAdLoader reads, so this must run
     * before it.
     */
    public final void updateAdSize(GlavniActivity glavniActivity, View view) {
        int adWidth;
        Intrinsics.checkNotNullParameter(glavniActivity, "activity");
        if (Build.VERSION.SDK_INT >= 30) {
            WindowMetrics currentWindowMetrics = glavniActivity.getWindowManager().getCurrentWindowMetrics();
            Intrinsics.checkNotNullExpressionValue(currentWindowMetrics, "activity.windowManager.currentWindowMetrics");
            Insets insetsIgnoringVisibility = currentWindowMetrics.getWindowInsets().getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
            Intrinsics.checkNotNullExpressionValue(insetsIgnoringVisibility, "windowMetrics.windowInse\u2026Insets.Type.systemBars())");
            // Window width minus left and right system bar insets, in dp. E.g. 1080 px with no
            // insets at density 2.625 gives 411.
            adWidth = (int) ((((float) currentWindowMetrics.getBounds().width()) - ((float) (insetsIgnoringVisibility.left + insetsIgnoringVisibility.right))) / glavniActivity.getResources().getDisplayMetrics().density);
        } else {
            Display defaultDisplay = glavniActivity.getWindowManager().getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            defaultDisplay.getMetrics(displayMetrics);
            float width = view.getWidth();
            // A view not yet laid out has width 0, so the full display width is used instead.
            if (width == 0.0f) {
                width = (float) displayMetrics.widthPixels;
            }
            // E.g. 720 px at density 2.0 gives 360 dp.
            adWidth = (int) (width / displayMetrics.density);
        }
        this.adBannerSize = o5.f_2.a(glavniActivity, adWidth);
    }

    // Rethrows the given throwable unchanged, without wrapping a checked exception.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
