package mobileads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for Google Mobile Ads' initialisation task for the secondary background executor; it
 * runs as BackgroundInitTask does.
 */
public final class SecondaryInitTask extends BackgroundInitTask {
    public SecondaryInitTask(MobileAdsSettingManager manager, Context context, OnInitializationCompleteListener listener) {
        super(manager, context, listener);
    }
}
