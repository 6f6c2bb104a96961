package u5;

import android.content.Context;

/** Stand-in for Google Mobile Ads' background-thread initialisation task. */
public class g2_2 implements Runnable {
    final k2_2 manager;
    final Context context;

    public g2_2(k2_2 manager, Context context, com.google.android.gms.ads.initialization.OnInitializationCompleteListener listener) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.d(context);
    }
}
