package com.google.ads.consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.net.URL;

/**
 * Stand-in for the consent SDK's ConsentForm. Nothing is downloaded; the form reports itself
 * loaded, opened and closed with NON_PERSONALIZED.
 */
public final class ConsentForm {
    private final Builder builder;

    public ConsentForm(Builder builder) {
        this.builder = builder;
    }

    public void load() {
        if (builder.listener != null) new Handler(Looper.getMainLooper()).post(builder.listener::onConsentFormLoaded);
    }

    public void show() {
        if (builder.listener != null) {
            builder.listener.onConsentFormOpened();
            builder.listener.onConsentFormClosed(ConsentStatus.NON_PERSONALIZED, Boolean.FALSE);
        }
    }

    /**
     * The form shows no page (so the privacy address is not kept) and always closes with
     * NON_PERSONALIZED (so the options change nothing).
     */
    public static final class Builder {
        ConsentFormListener listener;

        public Builder(Context context, URL privacyUrl) {
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            return this;
        }
    }
}
