package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdError (the SDK's API, play-services-ads-api, is not served):
 * code and message are the SDK's getCode() and getMessage().
 */
public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
