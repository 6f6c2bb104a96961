package core;

/** Stand-in for Google Mobile Ads' internal "AdInitiater" proto enum (the SDK is not served). */
public enum AdInitiator {
    AD_INITIATER_UNSPECIFIED, BANNER, INTERSTITIAL, AD_LOADER, REWARD_BASED_VIDEO_AD
}
