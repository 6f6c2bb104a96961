/*
 * Reads the minutes typed in the dialog and sets AppState.sleepTimerEnd that far ahead of now,
 * then confirms the end time in a toast. Empty input, or a value under 3, only shows the
 * translated range message.
 */
package app.ads;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.solvaro.GlavniActivity;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.data.AppState;
import app.data.Providers;

public final class SleepTimerDialogListener implements DialogInterface.OnClickListener {
    public final EditText input;
    public final GlavniActivity activity;

    public SleepTimerDialogListener(EditText input, GlavniActivity activity) {
        this.input = input;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(this.input, "$etVreme");
        GlavniActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        CharSequence text = this.input.getText();
        Intrinsics.checkNotNullExpressionValue(text, "etVreme.text");
        // Empty text is caught here, before parseInt sees it.
        if (!(text.length() > 0)) {
            Toast.makeText(this.activity, Providers.getTranslateDatabase().translate("vreme_u_minutima_mora_biti_u_rasponu_od_3_do_999"), Toast.LENGTH_LONG).show();
            return;
        }
        int minutes = Integer.parseInt(this.input.getText().toString());
        // Values from 3 up are accepted. For example, 30 typed at 14:10 gives 30 × 60000 =
        // 1,800,000 ms ahead, which is shown as 14:40.
        if (minutes >= 3) {
            // The long cast before multiplying stops large inputs from overflowing. For example,
            // 40000 minutes is 2,400,000,000 ms, which is above Integer.MAX_VALUE.
            AppState.sleepTimerEnd = (((long) minutes) * 60000) + System.currentTimeMillis();
            GlavniActivity activity22 = this.activity;
            // The end time is epoch milliseconds, formatted as local hours and minutes in the
            // default locale.
            String value = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(Long.valueOf(AppState.sleepTimerEnd));
            Intrinsics.checkNotNullExpressionValue(value, "df.format(AppUtils.vremeAutomatskogGasenja)");
            Toast.makeText(activity22, Providers.getTranslateDatabase().translate("radio_stanica_ce_se_pauzirati_u") + ": " + value, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this.activity, Providers.getTranslateDatabase().translate("vreme_u_minutima_mora_biti_u_rasponu_od_3_do_999"), Toast.LENGTH_LONG).show();
        }
    }
}
