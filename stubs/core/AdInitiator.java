package core;

/** Stand-in for Google Mobile Ads' internal "AdInitiater" proto enum (play-services-ads-lite is served; this keeps the name its callers use, not the library's). */
public enum AdInitiator {
    AD_INITIATER_UNSPECIFIED, BANNER, INTERSTITIAL, AD_LOADER, REWARD_BASED_VIDEO_AD
}
