package app.data;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class PlayerViewModel extends ViewModel {

    // ======== 共用單例 ======== //
    public static PlayerViewModel instance;
    public static final Companion companion = new Companion();

    // ======== UI 狀態 LiveData ======== //
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final MutableLiveData<Boolean> stationsChanged = new MutableLiveData<>();
    public final MutableLiveData<Boolean> pauseRequested = new MutableLiveData<>();
    public final MutableLiveData<String> stationName = new MutableLiveData<>();

    public final MutableLiveData<Boolean> playing = new MutableLiveData<>();
    public final MutableLiveData<String> title = new MutableLiveData<>();

    // ======== Globale Kontrollsignale ======== //
    public final MutableLiveData<Boolean> stopRequested = new MutableLiveData<>();
    public final MutableLiveData<Integer> bufferPercent = new MutableLiveData<>();
    public final MutableLiveData<Integer> errorCode = new MutableLiveData<>();
    public final MutableLiveData<Boolean> connected = new MutableLiveData<>();
    public final MutableLiveData<Boolean> ready = new MutableLiveData<>();
    public final MutableLiveData<Integer> volumeLevel = new MutableLiveData<>();

    public final void setTitle(String str) {
        title.postValue(str);
    }

    public final void setPlaying(boolean z) {
        playing.postValue(z);
    }

    // ======== 請求停止 ======== //
    public final void requestStop() {
        // stopRequested and pauseRequested only ever receive true in this class; nothing here sets
        // them back to false.
        stopRequested.postValue(true);
    }

    public final void requestPause() {
        pauseRequested.postValue(true);
    }

    public static final class Companion {
        // 內建單例取得方式
        public final PlayerViewModel getInstance() {
            if (PlayerViewModel.instance == null) {
                PlayerViewModel.instance = new PlayerViewModel();
            }
            return PlayerViewModel.instance;
        }
    }
}
