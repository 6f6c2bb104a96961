package core;

import android.net.Uri;
import android.os.RemoteException;

import java.util.List;

/** Stand-in for Google Mobile Ads' click-signal AIDL callback (play-services-ads is served; its internal classes have no public names, so this keeps the name its callers use). */
public interface ClickSignalListener {
    void onUrls(List<Uri> urls) throws RemoteException;

    void onError(String message) throws RemoteException;
}
