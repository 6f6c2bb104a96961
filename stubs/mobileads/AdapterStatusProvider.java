package mobileads;

/** Stand-in for Google Mobile Ads' adapter-status provider handed to the ads client. */
public final class AdapterStatusProvider {
}
