package mobileads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for Google Mobile Ads' MobileAdsSettingManager (an internal of play-services-ads), whose
 * body AdsManager.initializeAds carries inlined. No ad network is reached: initialising completes
 * at once and the listeners hear it on the main thread.
 */
public final class MobileAdsSettingManager {
    private static MobileAdsSettingManager instance;
    public final Object lock = new Object();
    public final List<OnInitializationCompleteListener> listeners = new ArrayList<>();
    public boolean isInitializing;
    public boolean isInitialized;
    public final Object clientLock = new Object();
    public Client client;
    public final Object requestConfiguration = new Object();

    public static synchronized MobileAdsSettingManager getInstance() {
        if (instance == null) instance = new MobileAdsSettingManager();
        return instance;
    }

    /**
     * The status returned here is new and empty whether or not initialisation ran, unlike the
     * SDK's, which carries each adapter's state.
     */
    public final InitializationStatus getInitializationStatus() {
        return new InitializationStatus();
    }

    public final void connectClient(Context context) {
        if (client == null) client = new Client();
    }

    public final void initialize(Context context) {
        if (client != null && client.completion != null) client.completion.onComplete();
        else new InitializationCompleteCallback(this).onComplete();
    }

    /** The ads client. */
    public static final class Client {
        InitializationCompleteCallback completion;

        public void setInitializationListener(InitializationCompleteCallback listener) throws RemoteException {
            this.completion = listener;
        }

        public void setAdapterStatusProvider(Object adapterProvider) throws RemoteException {
        }
    }

    void complete() {
        List<OnInitializationCompleteListener> waiting;
        synchronized (lock) {
            isInitializing = false;
            isInitialized = true;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        Handler main = new Handler(Looper.getMainLooper());
        for (OnInitializationCompleteListener listener : waiting) main.post(() -> listener.onInitializationComplete(getInitializationStatus()));
    }
}
