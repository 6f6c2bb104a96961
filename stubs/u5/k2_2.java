package u5;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Mobile Ads' MobileAdsSettingManager, whose body AdsManager.initializeAds
 * carries inlined: a = lock, b = waiting listeners, c = initializing, d = initialized, e = client
 * lock, f = the ads client, g = request configuration; b() = the instance, a() = the status, e() =
 * connect the client, d() = initialise. No ad network is reached: initialising completes at once
 * and the listeners hear it on the main thread.
 */
public final class k2_2 {
    private static k2_2 instance;
    public final Object a = new Object();
    public final List<com.google.android.gms.ads.initialization.OnInitializationCompleteListener> b = new ArrayList<>();
    public boolean c;
    public boolean d;
    public final Object e = new Object();
    public Client f;
    public final Object g = new Object();

    public static synchronized k2_2 b() {
        if (instance == null) instance = new k2_2();
        return instance;
    }

    public final com.google.android.gms.ads.initialization.InitializationStatus a() {
        return new com.google.android.gms.ads.initialization.InitializationStatus();
    }

    public final void e(Context context) {
        if (f == null) f = new Client();
    }

    public final void d(Context context) {
        if (f != null && f.completion != null) f.completion.a();
        else new j2_2(this).a();
    }

    /** The ads client: F2 = setInitializationListener, r3 = setAdapterStatus provider. */
    public static final class Client {
        j2_2 completion;

        public void F2(j2_2 listener) throws RemoteException {
            this.completion = listener;
        }

        public void r3(Object adapterProvider) throws RemoteException {
        }
    }

    void complete() {
        List<com.google.android.gms.ads.initialization.OnInitializationCompleteListener> waiting;
        synchronized (a) {
            c = false;
            d = true;
            waiting = new ArrayList<>(b);
            b.clear();
        }
        Handler main = new Handler(Looper.getMainLooper());
        for (com.google.android.gms.ads.initialization.OnInitializationCompleteListener listener : waiting) main.post(() -> listener.onInitializationComplete(a()));
    }
}
