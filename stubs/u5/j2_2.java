package u5;

/** Stand-in for Google Mobile Ads' initialisation-complete callback of MobileAdsSettingManager. */
public final class j2_2 {
    final k2_2 manager;

    public j2_2(k2_2 manager) {
        this.manager = manager;
    }

    public final void a() {
        manager.complete();
    }
}
