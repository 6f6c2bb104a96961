package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for Google Mobile Ads' BaseAdView: a grey placeholder of the ad size that shows nothing
 * of an ad network; loadAd shows the placeholder and reports a load to the listener.
 */
public class BaseAdView extends FrameLayout {
    private AdListener adListener;
    /** The last request loaded, for a test to see what the app asked for (e.g. non-personalised ads). */
    public AdRequest lastRequest;

    public BaseAdView(Context context) {
        super(context);
    }

    /** The placeholder loads nothing from an ad unit, so the id is not kept. */
    public final void setAdUnitId(String adUnitId) {
    }

    public final void setAdSize(AdSize adSize) {
        setMinimumHeight(Math.round(adSize.height * getResources().getDisplayMetrics().density));
    }

    public final void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public final void loadAd(AdRequest request) {
        this.lastRequest = request;
        if (getChildCount() == 0) {
            TextView placeholder = new TextView(getContext());
            placeholder.setText("Banner (stand-in)");
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setTextColor(Color.DKGRAY);
            setBackgroundColor(Color.LTGRAY);
            addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) adListener.onAdLoaded();
        });
    }
}
