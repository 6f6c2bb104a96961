package core;

/** Stand-in for Google Mobile Ads' internal "AdInitiater" proto enum (play-services-ads is served; its internal classes have no public names, so this keeps the name its callers use). */
public enum AdInitiator {
    AD_INITIATER_UNSPECIFIED, BANNER, INTERSTITIAL, AD_LOADER, REWARD_BASED_VIDEO_AD
}
