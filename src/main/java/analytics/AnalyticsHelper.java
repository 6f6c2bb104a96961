package analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.EnumMap;
import java.util.Map;

import app.data.Providers;

/**
 * The app's analytics helper: station plays, named events and the ads consent, all through
 * Providers.getAnalytics().
 */
public final class AnalyticsHelper {

    /** A station was started from a list, the play button or a pick. */
    public final void logStation(String stationId, String stationName, String country) {
        Bundle bundle = new Bundle();
        bundle.putString("id_stanice", stationId);
        bundle.putString("ime_stanice", stationName);
        bundle.putString("drzava_stanice", country);
        trackEvent("stanica", bundle);
    }

    public final void trackEvent(String name, Bundle params) {
        Providers.getAnalytics().logEvent(name, params);
    }

    /** The user agreed to personalised ads. */
    public final void grantAdsConsent() {
        setAdsConsent(FirebaseAnalytics.ConsentStatus.GRANTED);
    }

    /** The user chose non-personalised ads. */
    public final void denyAdsConsent() {
        setAdsConsent(FirebaseAnalytics.ConsentStatus.DENIED);
    }

    private static void setAdsConsent(FirebaseAnalytics.ConsentStatus status) {
        Map<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> consent = new EnumMap<>(FirebaseAnalytics.ConsentType.class);
        consent.put(FirebaseAnalytics.ConsentType.AD_USER_DATA, status);
        consent.put(FirebaseAnalytics.ConsentType.AD_PERSONALIZATION, status);
        Providers.getAnalytics().setConsent(consent);
    }
}
