package o5;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * Stand-in for Google Mobile Ads' BaseAdView: an empty view of the ad size that shows nothing of
 * an ad network; a(AdRequest) = loadAd, which reports a load to the listener.
 */
public class i_2 extends FrameLayout {
    private String adUnitId;
    private f_2 adSize;
    private c_2 adListener;
    public e_2 lastRequest;

    public i_2(Context context) {
        super(context);
    }

    public final void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public final String getAdUnitId() {
        return adUnitId;
    }

    public final void setAdSize(f_2 adSize) {
        this.adSize = adSize;
        setMinimumHeight(Math.round(adSize.height * getResources().getDisplayMetrics().density));
    }

    public final f_2 getAdSize() {
        return adSize;
    }

    public final void setAdListener(c_2 listener) {
        this.adListener = listener;
    }

    public final void a(e_2 request) {
        this.lastRequest = request;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) adListener.e();
        });
    }
}
