package u5;

import android.content.Context;

/** Stand-in for Google Mobile Ads' second background-thread initialisation task; it runs as g2_2 does. */
public final class h2_2 extends g2_2 {
    public h2_2(k2_2 manager, Context context, com.google.android.gms.ads.initialization.OnInitializationCompleteListener listener) {
        super(manager, context, listener);
    }
}
