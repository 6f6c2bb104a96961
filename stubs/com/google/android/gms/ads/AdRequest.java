package com.google.android.gms.ads;

import android.os.Bundle;

/**
 * Stand-in for Google Mobile Ads' AdRequest and its Builder; addNetworkExtras(Bundle) adds the
 * AdMob network extras (the SDK's addNetworkExtrasBundle with the AdMob adapter).
 */
public final class AdRequest {
    public final Bundle extras;

    public AdRequest(Builder builder) {
        this.extras = builder.extras;
    }

    public static final class Builder {
        final Bundle extras = new Bundle();

        public final Builder addNetworkExtras(Bundle networkExtras) {
            extras.putAll(networkExtras);
            return this;
        }
    }
}
