package core;

import android.net.Uri;
import android.os.RemoteException;

import java.util.List;

/** Stand-in for Google Mobile Ads' click-signal AIDL callback (play-services-ads-lite is served; this keeps the name its callers use, not the library's). */
public interface ClickSignalListener {
    void onUrls(List<Uri> urls) throws RemoteException;

    void onError(String message) throws RemoteException;
}
