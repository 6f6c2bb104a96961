package tracking;

import android.os.RemoteException;

/** Stand-in for Play-services measurement's remote service AIDL (play-services-measurement is served; this keeps the name its callers use, not the library's). */
public interface RemoteService {
    void sendConsentSettings(ClientState state) throws RemoteException;
}
