package com.google.ads.consent;

/** Stand-in for the Google consent SDK's ConsentStatus (no registry serves the SDK). */
public enum ConsentStatus {
    UNKNOWN, NON_PERSONALIZED, PERSONALIZED
}
