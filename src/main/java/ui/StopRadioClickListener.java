/*
 * Stops playback when clicked, without checking the selected station. If ServisPlayer is running,
 * it sends the same changeStation broadcast as the play button, but with playRadioStation set to
 * stop and the current name and stream included. Otherwise it calls the service's stop directly.
 */
package ui;

import android.content.Intent;
import android.view.View;

import com.solvaro.GlavniActivity;
import com.solvaro.ostalo.ServisPlayer;

import common.CurrentStation;

public final class StopRadioClickListener implements View.OnClickListener {
    public final GlavniActivity activity;

    public StopRadioClickListener(GlavniActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        GlavniActivity activity = this.activity;
        if (activity.isServiceRunning(ServisPlayer.class)) {
            // Ask the running service to stop playback
            Intent intent = new Intent();
            intent.setAction(activity.getPackageName() + ".changeStation");
            intent.putExtra("nameRadioStation", CurrentStation.stationName);
            intent.putExtra("streamRadioStation", CurrentStation.streamUrl);
            // The receiver tells play and stop apart only by this extra.
            intent.putExtra("playRadioStation", "stop");
            activity.sendBroadcast(intent);
        } else {
            ServisPlayer.Companion.stop(activity);
        }
    }
}
