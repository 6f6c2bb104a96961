/*
 * Starts playback of the station held in CurrentStation when a play control is clicked. A station
 * id above zero is required; otherwise a translated long toast is shown. If ServisPlayer is
 * already running, the station is passed to it by broadcast. If not, the service is stopped and
 * started again with the station's name and stream. Either way the station is logged to analytics.
 */
package ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.solvaro.GlavniActivity;
import com.solvaro.ostalo.ServisPlayer;

import common.CurrentStation;

import app.data.Providers;

public final class PlayRadioClickListener implements View.OnClickListener {
    public final GlavniActivity activity;

    public PlayRadioClickListener(GlavniActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        GlavniActivity activity = this.activity;
        if (CurrentStation.stationId > 0) {
            if (activity.isServiceRunning(ServisPlayer.class)) {
                // Ask the running service to play the selected station
                Intent intent = new Intent();
                // Receivers are matched on the package name plus ".changeStation".
                // playRadioStation "play" asks for playback; StopRadioClickListener sends the same
                // action with "stop".
                intent.setAction(activity.getPackageName() + ".changeStation");
                intent.putExtra("nameRadioStation", CurrentStation.stationName);
                intent.putExtra("streamRadioStation", CurrentStation.streamUrl);
                intent.putExtra("playRadioStation", "play");
                activity.sendBroadcast(intent);
            } else {
                ServisPlayer.Companion companion = ServisPlayer.Companion;
                // stop is called first even though the service was not seen running; start then
                // passes the name and stream URL.
                companion.stop(activity);
                companion.start(activity, CurrentStation.stationName, CurrentStation.streamUrl);
            }
            // Logged after either branch, with the id turned into its decimal string.
            activity.analytics.logStation(String.valueOf(CurrentStation.stationId), CurrentStation.stationName, CurrentStation.country);
        } else {
            Toast.makeText(activity, Providers.getTranslateDatabase().translate("niste_izabrali_radio_stanicu"), Toast.LENGTH_LONG).show();
        }
    }
}
