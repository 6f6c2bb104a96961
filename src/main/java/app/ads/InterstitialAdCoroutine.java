/*
 * Runs as a coroutine body that marks the player's stations as changed, asks for the recent and
 * favorites lists to reload, and then decides whether to show a full-screen interstitial ad. The
 * decision reads the activity's AdsManager, the shared AppState.interstitialCalls counter and two
 * times stored in SettingsStore preferences. Those same times are written back when an ad is
 * shown. All the work happens synchronously in invokeSuspend, which never suspends.
 */
package app.ads;

import androidx.lifecycle.Lifecycle;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import app.data.AppState;
import app.data.PlayerViewModel;
import app.data.Providers;
import app.data.SettingsStore;
import kotlin.jvm.functions.Function2;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import kotlin.Unit;
import com.solvaro.GlavniActivity;

import java.util.Objects;

/**
 * Flags the stations changed, pauses and stops playback, then may show an interstitial. That needs a loaded
 * banner, a third call or later, enough time since the last show and a resumed activity.
 */
@DebugMetadata(c = "com.solvaro.GlavniActivity$srediIstoriju$2", f = "GlavniActivity.kt", l = {}, m = "invokeSuspend")
public final class InterstitialAdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The activity whose lifecycle state, AdsManager and context the ad decision uses.
    public final GlavniActivity activity;

    public InterstitialAdCoroutine(GlavniActivity glavniActivity, Continuation<? super InterstitialAdCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = glavniActivity;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new InterstitialAdCoroutine(activity, continuation);
    }

    @Override
	public final Object invoke(final Object p1, final Object p2) {
		CoroutineScope scope = (CoroutineScope)p1;
		Continuation continuation = (Continuation)p2;
		InterstitialAdCoroutine coroutine = new InterstitialAdCoroutine(activity, continuation);
		Unit unit = Unit.INSTANCE;
		coroutine.invokeSuspend(unit);
		return unit;
	}

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // PlayerViewModel.instance is created on first use and stored back, so the three calls
        // below all act on one shared instance even when none existed yet.
        PlayerViewModel playerViewModel = PlayerViewModel.instance;
        if (playerViewModel == null) {
            playerViewModel = new PlayerViewModel();
        }
        PlayerViewModel.instance = playerViewModel;
        // Order: the stations-changed flag first, then pause, then stop.
        playerViewModel.stationsChanged.setValue(Boolean.TRUE);
        PlayerViewModel playerViewModel2 = PlayerViewModel.instance;
        if (playerViewModel2 == null) {
            playerViewModel2 = new PlayerViewModel();
        }
        PlayerViewModel.instance = playerViewModel2;
        playerViewModel2.requestRecentReload();
        PlayerViewModel playerViewModel3 = PlayerViewModel.instance;
        if (playerViewModel3 == null) {
            playerViewModel3 = new PlayerViewModel();
        }
        PlayerViewModel.instance = playerViewModel3;
        playerViewModel3.requestFavoritesReload();
		final GlavniActivity glavniActivity = activity;
		final AdsManager adsManager = glavniActivity.adBanner;
        // The lifecycle state is read once here and later used for the RESUMED check, after the
        // preference reads.
        Lifecycle.State state = glavniActivity.getLifecycle().getCurrentState();
        Intrinsics.checkNotNullExpressionValue(state, "this@GlavniActivity.lifecycle.currentState");
        Objects.requireNonNull(adsManager);
        Intrinsics.checkNotNullParameter(glavniActivity, "context");
        // With no banner loaded, nothing below runs, and the call counter is not incremented
        // either.
        if (adsManager.bannerLoaded) {
            SettingsStore settingsStore = Providers.getSettings();
			// The stored interval is in minutes, with a default of 20; multiplying by 60000L
			// widens the value to long first, so 20 becomes 1,200,000 ms without int overflow.
			final long intervalMillis = settingsStore.prefs.getInt(settingsStore.keyInterstitialMinutes, 20) * 60000L;
            // AppState.interstitialCalls counts calls here. An ad is considered only from the third
            // call on, and the count returns to 0 only when one is shown.
            ++AppState.interstitialCalls;
            if (AppState.interstitialCalls >= 3) {
                SettingsStore settingsStore2 = Providers.getSettings();
				final long lastShown = settingsStore2.prefs.getLong(settingsStore2.keyInterstitialShown, 0L);
                final long threshold = System.currentTimeMillis() - intervalMillis;
                // An ad is allowed only when the last show is older than the interval. With 20
                // minutes and a show 10 minutes ago, lastShown is above the threshold and the
                // block is skipped; a stored time of 0 passes.
                if (lastShown < threshold) {
                    // When no interstitial is loaded yet, a load starts instead and the counter is
                    // not reset, so a later call can show the ad once it has loaded.
                    if (adsManager.interstitialAd != null) {
                        // If the activity was not at least RESUMED, nothing is shown or reset, and
                        // the counter keeps growing with each call.
                        if (state.isAtLeast(Lifecycle.State.RESUMED)) {
							final InterstitialAd interstitialAd2 = adsManager.interstitialAd;
							if (interstitialAd2 != null) {
								interstitialAd2.setFullScreenContentCallback(new FullScreenAdCallback(adsManager));
							}
                            // Both times are written before show(). keyInterstitialShown is the one read by
                            // the interval check above.
                            SettingsStore settingsStore3 = Providers.getSettings();
							long currentTimeMillis = System.currentTimeMillis();
                            settingsStore3.prefs.edit().putLong(settingsStore3.keyInterstitialShown, currentTimeMillis).apply();
                            SettingsStore settingsStore4 = Providers.getSettings();
							currentTimeMillis = System.currentTimeMillis();
                            settingsStore4.prefs.edit().putLong(settingsStore4.keyInterstitialRequest, currentTimeMillis).apply();
                            AppState.interstitialCalls = 0;
							final InterstitialAd interstitialAd3 = adsManager.interstitialAd;
							if (interstitialAd3 != null) {
								// show() gets the activity as its host and is reached only when
								// that activity was RESUMED at the earlier state read.
								interstitialAd3.show(glavniActivity);
							}
                        }
                    } else {
                        adsManager.loadInterstitial(glavniActivity);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
