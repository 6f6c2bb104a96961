package mobileads;

/** Stand-in for Google Mobile Ads' initialisation-complete callback of MobileAdsSettingManager. */
public final class InitializationCompleteCallback {
    final MobileAdsSettingManager manager;

    public InitializationCompleteCallback(MobileAdsSettingManager manager) {
        this.manager = manager;
    }

    public final void onComplete() {
        manager.complete();
    }
}
