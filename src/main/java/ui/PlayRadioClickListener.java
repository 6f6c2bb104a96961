package ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.solvaro.GlavniActivity;
import com.solvaro.ostalo.ServisPlayer;

import common.PlayerState;

import app.data.Providers;

public final class PlayRadioClickListener implements View.OnClickListener {
    public final GlavniActivity activity;

    public PlayRadioClickListener(GlavniActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        GlavniActivity activity = this.activity;
        // A station id of zero or less means nothing is selected. The user sees a toast, and
        // neither playback nor analytics happen.
        if (PlayerState.stationId > 0) {
            if (activity.isServiceRunning(ServisPlayer.class)) {
                // Ask the running service to play the selected station
                Intent intent = new Intent();
                intent.setAction(activity.getPackageName() + ".changeStation");
                intent.putExtra("nameRadioStation", PlayerState.stationName);
                intent.putExtra("streamRadioStation", PlayerState.streamUrl);
                intent.putExtra("playRadioStation", "play");
                activity.sendBroadcast(intent);
            } else {
                // With no service running, stopService is called first and then startService with
                // the selected name and stream.
                ServisPlayer.Companion companion = ServisPlayer.Companion;
                companion.stopService(activity);
                companion.startService(activity, PlayerState.stationName, PlayerState.streamUrl);
            }
            // Logged in both playback branches, after playback was requested.
            activity.analytics.m(String.valueOf(PlayerState.stationId), PlayerState.stationName, PlayerState.stationInfo);
        } else {
            Toast.makeText(activity, Providers.translations().get("niste_izabrali_radio_stanicu"), Toast.LENGTH_LONG).show();
        }
    }
}
