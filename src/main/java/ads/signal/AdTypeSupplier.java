package ads.signal;

import core.AdInitiator;
import kotlin.jvm.internal.Intrinsics;
import core.Factory;

import java.util.Collections;
import java.util.Set;

/**
 * The result depends on switching_field. Case 0 maps the format string of an AdFormatHolder to an
 * AdInitiator. Any other value returns an empty set.
 */
public final class AdTypeSupplier implements Factory {
    public final int switching_field;
    public final Object updater;

    @Override
    public final Object get() {
        Object obj;
        switch (this.switching_field) {
            case 0:
                String str = ((AdFormatHolder) this.updater).format;
                // 65535 marks a format outside the four listed, which ends in
                // AD_INITIATER_UNSPECIFIED. A null format makes the string switch throw
                // NullPointerException.
                char adType = 65535;
                switch (str) {
                    case "BANNER":
                        adType = 0;
                        break;
                    case "REWARDED":
                        adType = 3;
                        break;
                    case "INTERSTITIAL":
                        adType = 1;
                        break;
                    case "NATIVE":
                        adType = 2;
                        break;
                }
                if (adType == 0) {
                    obj = AdInitiator.BANNER;
                } else if (adType == 1) {
                    obj = AdInitiator.INTERSTITIAL;
                } else if (adType == 2) {
                    obj = AdInitiator.AD_LOADER;
                } else if (adType != 3) {
                    obj = AdInitiator.AD_INITIATER_UNSPECIFIED;
                } else {
                    obj = AdInitiator.REWARD_BASED_VIDEO_AD;
                }
                return obj;
            default:
                Set singleton = Collections.emptySet();
                Intrinsics.checkNotNull(singleton);
                return singleton;
        }
    }

    public AdTypeSupplier(Object obj, int i) {
        this.switching_field = i;
        this.updater = obj;
    }
}
