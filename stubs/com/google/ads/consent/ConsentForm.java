package com.google.ads.consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.net.URL;

/**
 * Stand-in for the consent SDK's ConsentForm: g = load, h = show. Nothing is downloaded; the form
 * reports itself loaded, opened and closed with NON_PERSONALIZED.
 */
public final class ConsentForm {
    private final Builder builder;

    public ConsentForm(Builder builder) {
        this.builder = builder;
    }

    public void g() {
        if (builder.listener != null) new Handler(Looper.getMainLooper()).post(builder.listener::c);
    }

    public void h() {
        if (builder.listener != null) {
            builder.listener.d();
            builder.listener.a(ConsentStatus.NON_PERSONALIZED, Boolean.FALSE);
        }
    }

    /** g = withListener, i = withPersonalizedAdsOption, h = withNonPersonalizedAdsOption. */
    public static final class Builder {
        final Context context;
        final URL privacyUrl;
        ConsentFormListener listener;
        boolean personalized;
        boolean nonPersonalized;

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
            this.privacyUrl = privacyUrl;
        }

        public Builder g(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder i() {
            personalized = true;
            return this;
        }

        public Builder h() {
            nonPersonalized = true;
            return this;
        }
    }
}
