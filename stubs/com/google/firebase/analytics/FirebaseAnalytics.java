package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Firebase Analytics (firebase-analytics is served, but not in this build): keeps
 * every logged event in memory and writes it to the log, so that a run can see which events the
 * app sent. Nothing leaves the device.
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    public final List<String> events = new ArrayList<>();

    private FirebaseAnalytics() {}

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        String event = params == null || params.isEmpty() ? name : name + " " + params;
        synchronized (events) { events.add(event); }
        Log.i("FirebaseAnalytics", "event " + event);
    }

    /** Consent kinds and values, as in Firebase Analytics' setConsent. */
    public enum ConsentType { AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION }

    public enum ConsentStatus { GRANTED, DENIED }

    public final java.util.Map<ConsentType, ConsentStatus> consent = new java.util.EnumMap<>(ConsentType.class);

    public void setConsent(java.util.Map<ConsentType, ConsentStatus> consentSettings) {
        synchronized (consent) { consent.putAll(consentSettings); }
        Log.i("FirebaseAnalytics", "consent " + consentSettings);
    }
}
