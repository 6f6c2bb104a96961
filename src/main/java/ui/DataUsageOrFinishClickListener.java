/*
 * Handles one of two clicks, chosen by kind when the listener is built. Kind 0 expects a
 * GlavniActivity host and, when its bitrate is positive, shows a dialog with the current station's
 * estimated data use per minute and per hour, filled into a translated template. Any other kind
 * expects a ProblemiActivity host and closes it.
 */
package ui;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.solvaro.GlavniActivity;
import com.solvaro.ProblemiActivity;

import androidx.appcompat.app.AppCompatActivity;
import app.ads.IndexedNoOpListener;

import common.CurrentStation;

import app.data.Providers;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public final class DataUsageOrFinishClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; the host must be a GlavniActivity for 0 and a
     * ProblemiActivity for any other value, or the cast throws.
     */
    public final int kind;
    public final AppCompatActivity host;

    public DataUsageOrFinishClickListener(AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                GlavniActivity activity = (GlavniActivity) this.host;
                // With a bitrate of zero or less, nothing is shown.
                if (activity.bitrate > 0) {
                    NumberFormat format = new DecimalFormat("###.##");
                    // bits per second -> kilobytes per second -> kilobytes per minute
                    double kilobytesPerSecond = (double) activity.bitrate / 1000 / 8;
                    double minutes = 60;
                    double kilobytesPerMinute = kilobytesPerSecond * minutes;
                    double kilobytesPerMegabyte = 1024;
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(Providers.getTranslateDatabase().translate("info"));
                    // The template's {1}, {2} and {3} receive the station name, the per-minute
                    // figure and the per-hour figure, in that order.
                    String withName = Providers.getTranslateDatabase().translate("info_stanice_potrosnja").replace("{1}", CurrentStation.stationName);
                    // Worked example: bitrate 256000 gives 32 kB/s and 1920 kB per minute; 1920 /
                    // 1024 = 1.875, formatted with at most two decimals as 1.88. The hour value is
                    // 60 × 1920 / 1024 = 112.5.
                    String perMinute = format.format(kilobytesPerMinute / kilobytesPerMegabyte);
                    String withPerMinute = withName.replace("{2}", perMinute);
                    String perHour = format.format(minutes * kilobytesPerMinute / kilobytesPerMegabyte);
                    String message = withPerMinute.replace("{3}", perHour);
                    builder.setMessage(message);
                    builder.setPositiveButton(Providers.getTranslateDatabase().translate("ok"), IndexedNoOpListener.PRIMARY);
                    builder.setCancelable(true);
                    builder.show();
                }
                return;
            }
            default: {
                Activity activity = (ProblemiActivity) this.host;
                activity.finish();
                return;
            }
        }
    }
}
