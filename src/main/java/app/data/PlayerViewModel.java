/*
 * Holds process-wide LiveData that producers such as VolumeReceiver post to and that observers
 * read on the main thread. Because every write uses postValue, the setters and reload requests can
 * be called from any thread. If several values are posted before the main thread runs, observers
 * see only the last one. The single instance lives in a static field that Companion.getInstance
 * creates lazily, and other code may also create it directly.
 */
package app.data;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class PlayerViewModel extends ViewModel {

    // ======== Shared instance ======== //
    public static PlayerViewModel instance;
    public static final Companion companion = new Companion();

    // ======== UI state LiveData ======== //
    public final MutableLiveData<Boolean> reloadStations = new MutableLiveData<>();
    public final MutableLiveData<Boolean> stationsChanged = new MutableLiveData<>();
    public final MutableLiveData<Boolean> reloadRecent = new MutableLiveData<>();
    public final MutableLiveData<String> stationName = new MutableLiveData<>();

    public final MutableLiveData<Boolean> playing = new MutableLiveData<>();
    public final MutableLiveData<String> title = new MutableLiveData<>();

    // ======== Global control signals ======== //
    public final MutableLiveData<Boolean> reloadFavorites = new MutableLiveData<>();
    public final MutableLiveData<Integer> bitrate = new MutableLiveData<>();
    public final MutableLiveData<Integer> playbackFailures = new MutableLiveData<>();
    public final MutableLiveData<Boolean> connected = new MutableLiveData<>();
    public final MutableLiveData<Boolean> bannerLoaded = new MutableLiveData<>();
    public final MutableLiveData<Integer> volumeLevel = new MutableLiveData<>();

    public final void setTitle(String str) {
        // postValue dispatches to the main thread, so a title set from a background thread reaches
        // observers later, not immediately.
        title.postValue(str);
    }

    public final void setPlaying(boolean z) {
        // The boolean is boxed before posting, so observers receive a Boolean and never a
        // primitive.
        playing.postValue(z);
    }

    // ======== Reload requests ======== //
    public final void requestFavoritesReload() {
        // reloadFavorites and reloadRecent only ever receive true in this class; nothing here sets
        // them back to false.
        reloadFavorites.postValue(true);
    }

    public final void requestRecentReload() {
        reloadRecent.postValue(true);
    }

    public static final class Companion {
        // Creates the shared instance on first use
        public final PlayerViewModel getInstance() {
            if (PlayerViewModel.instance == null) {
                // VolumeReceiver fills this same static field in the same way, so whichever path
                // runs first creates the instance that both paths share.
                PlayerViewModel.instance = new PlayerViewModel();
            }
            return PlayerViewModel.instance;
        }
    }
}
