/*
 * Shares the current station as plain text when clicked. With a station id above zero, it logs a
 * share analytics event carrying the id. It then fills translated subject and body templates with
 * the station name and a link built from CurrentStation.webPath, and opens a chooser whose title
 * comes from the translation database. With no station selected it shows a long toast instead.
 */
package ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.solvaro.GlavniActivity;

import common.CurrentStation;

import app.data.Providers;

public final class ShareStationClickListener implements View.OnClickListener {
    public final GlavniActivity activity;

    public ShareStationClickListener(GlavniActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        GlavniActivity activity = this.activity;
        int stationId = CurrentStation.stationId;
        if (stationId > 0) {
            String id = String.valueOf(stationId);
            Bundle bundle = new Bundle();
            // item_id carries the id as a decimal string; for example, id 42 becomes "42".
            bundle.putString("content_type", "stanica");
            bundle.putString("item_id", id);
            bundle.putString("method", "share");
            Providers.getAnalytics().logEvent("share", bundle);
            Intent intent = new Intent();
            // The subject template's {1} receives the station name; for a station named Alpha, {1}
            // becomes Alpha.
            intent.putExtra("android.intent.extra.SUBJECT", Providers.getTranslateDatabase().translate("share_subject").replace("{1}", CurrentStation.stationName));
            // The text fills {1} with the station name and {2} with a link that ends in
            // webPath.
            intent.putExtra("android.intent.extra.TEXT",
                    Providers.getTranslateDatabase().translate("share_radio_stanice").replace("{1}", CurrentStation.stationName).replace("{2}",
                    new StringBuilder("https://www.station-site.example").append(CurrentStation.webPath).toString()));
            // text/plain with ACTION_SEND lets any app that accepts shared text appear in the
            // chooser.
            intent.setType("text/plain");
            intent.setAction("android.intent.action.SEND");
            activity.startActivity(Intent.createChooser(intent, Providers.getTranslateDatabase().translate("podeli_preko")));
        } else {
            Toast.makeText(activity, Providers.getTranslateDatabase().translate("niste_izabrali_radio_stanicu"), Toast.LENGTH_LONG).show();
        }
    }
}
