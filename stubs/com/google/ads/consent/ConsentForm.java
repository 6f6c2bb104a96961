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

    /**
     * g = withListener, i = withPersonalizedAdsOption, h = withNonPersonalizedAdsOption. The form
     * shows no page (so the privacy address is not kept) and always closes with NON_PERSONALIZED
     * (so the options change nothing).
     */
    public static final class Builder {
        ConsentFormListener listener;

        public Builder(Context context, URL privacyUrl) {
        }

        public Builder g(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder i() {
            return this;
        }

        public Builder h() {
            return this;
        }
    }
}
