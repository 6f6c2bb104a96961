package tracking;

import android.os.RemoteException;

/** Stand-in for Play-services measurement's remote service AIDL (not served). */
public interface RemoteService {
    void sendConsentSettings(ClientState state) throws RemoteException;
}
