/*
 * Factory whose get result is chosen by kind: kind 0 turns the format string of an AdFormatHolder
 * into an AdInitiator constant, and every other kind yields an empty set. The argument is read and
 * cast on each call, so a non-holder argument fails only when get runs with kind 0.
 */
package ads.signal;

import core.AdInitiator;
import kotlin.jvm.internal.Intrinsics;
import core.Factory;

import java.util.Collections;
import java.util.Set;

/**
 * The result depends on kind. Case 0 maps the format string of an AdFormatHolder to an
 * AdInitiator. Any other value returns an empty set.
 */
public final class AdTypeSupplier implements Factory {
    public final int kind;
    public final Object argument;

    @Override
    public final Object get() {
        Object result;
        switch (this.kind) {
            case 0:
                String format = ((AdFormatHolder) this.argument).format;
                // 65535 is a sentinel that no case assigns, so a format other than the four names
                // falls through to AD_INITIATER_UNSPECIFIED.
                char adType = 65535;
                // Switching on a String calls hashCode, so a null format throws
                // NullPointerException here.
                switch (format) {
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
                // For example, "NATIVE" sets adType to 2, which maps to AD_LOADER.
                if (adType == 0) {
                    result = AdInitiator.BANNER;
                } else if (adType == 1) {
                    result = AdInitiator.INTERSTITIAL;
                } else if (adType == 2) {
                    result = AdInitiator.AD_LOADER;
                } else if (adType != 3) {
                    result = AdInitiator.AD_INITIATER_UNSPECIFIED;
                } else {
                    result = AdInitiator.REWARD_BASED_VIDEO_AD;
                }
                return result;
            default:
                Set singleton = Collections.emptySet();
                Intrinsics.checkNotNull(singleton);
                return singleton;
        }
    }

    public AdTypeSupplier(Object argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }
}
