/*
 * Runs manager.initialize(context) when executed; the listener argument is dropped.
 */
package mobileads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Stand-in for Google Mobile Ads' background-thread initialisation task. */
public class BackgroundInitTask implements Runnable {
    final MobileAdsSettingManager manager;
    final Context context;

    public BackgroundInitTask(MobileAdsSettingManager manager, Context context, OnInitializationCompleteListener listener) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.initialize(context);
    }
}
