package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the consent SDK's ConsentInformation: e = getInstance, g =
 * isRequestLocationInEeaOrUnknown (the location is unknown here, so true), b = getConsentStatus, l
 * = setConsentStatus (stored on the device as the SDK does), j = requestConsentInfoUpdate, which
 * answers NON_PERSONALIZED without reaching any server.
 */
public final class ConsentInformation {
    private static ConsentInformation instance;
    private final SharedPreferences prefs;

    private ConsentInformation(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("mobileads_consent", Context.MODE_PRIVATE);
    }

    public static synchronized ConsentInformation e(Context context) {
        if (instance == null) instance = new ConsentInformation(context);
        return instance;
    }

    public boolean g() {
        return true;
    }

    public ConsentStatus b() {
        return ConsentStatus.valueOf(prefs.getString("consent_status", ConsentStatus.UNKNOWN.name()));
    }

    public void l(ConsentStatus status) {
        prefs.edit().putString("consent_status", status.name()).apply();
    }

    public void j(String[] publisherIds, ConsentInfoUpdateListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.b(ConsentStatus.NON_PERSONALIZED));
    }
}
