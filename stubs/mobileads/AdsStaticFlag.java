package mobileads;

/** Stand-in for a Google Mobile Ads static int flag (0) that DispatchingObserver reads. */
public final class AdsStaticFlag {
    public static int value;
}
