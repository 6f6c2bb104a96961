package com.google.ads.consent;

/** Stand-in for the consent SDK's ConsentInfoUpdateListener: b = onConsentInfoUpdated, a = onFailedToUpdateConsentInfo. */
public interface ConsentInfoUpdateListener {
    void b(ConsentStatus consentStatus);

    void a(String errorDescription);
}
