package com.google.ads.consent;

/**
 * Stand-in for the consent SDK's ConsentFormListener: a = onConsentFormClosed, b =
 * onConsentFormError, c = onConsentFormLoaded, d = onConsentFormOpened.
 */
public abstract class ConsentFormListener {
    public void a(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
    }

    public void b(String errorDescription) {
    }

    public void c() {
    }

    public void d() {
    }
}
