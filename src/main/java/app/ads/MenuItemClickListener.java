/*
 * Carries out the action for each entry of the top menu, chosen by item id. Some entries start
 * another screen or a browser, some open dialogs whose buttons are handled by separate listeners,
 * and the last one stops the player service and closes the activity. All titles and labels come
 * from one TranslateDatabase fetched at the start of each click.
 */
package app.ads;

import android.content.Intent;
import android.net.Uri;
import android.text.InputFilter;
import android.text.InputType;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;

import com.solvaro.EqualizerActivity;
import com.solvaro.GlavniActivity;
import com.solvaro.ProblemiActivity;
import com.solvaro.ostalo.ServisPlayer;

import app.data.Providers;
import app.data.TranslateDatabase;
import kotlin.jvm.internal.Ref;
import main.UpdateAppListener;
import net.radioexpert.radio.portugal.R;
import ui.EmailSupportListener;
import ui.SelectOptionDismissListener;

/**
 * Built by MenuClickListener for each popup, holding that popup's activity.
 */
public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final GlavniActivity activity;

    public MenuItemClickListener(GlavniActivity glavniActivity) {
        this.activity = glavniActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Fetched once per click and reused for every title and button label below.
        TranslateDatabase texts = Providers.getTranslateDatabase();
        switch (item.getItemId()) {
            case 0: {
                // Sleep timer: minutes from now, 3 to 999; "odustani" cancels a set timer.
                EditText minutes = new EditText(activity);
                minutes.setId(R.id.etVreme);
                minutes.setInputType(InputType.TYPE_CLASS_NUMBER);
                // The filter caps input at three characters; the hint only shows the range, and
                // SleepTimerDialogListener receives the field as it stands.
                minutes.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
                minutes.setHint("3 - 999");
                new AlertDialog.Builder(activity)
                        .setTitle(texts.translate("zakazi_pauziranje"))
                        .setView(minutes)
                        .setPositiveButton(texts.translate("ok"), new SleepTimerDialogListener(minutes, activity))
                        .setNegativeButton(texts.translate("odustani"), new CancelSleepTimerListener(activity))
                        .show();
                return true;
            }
            case 1:
                activity.startActivity(new Intent(activity, ProblemiActivity.class));
                return true;
            case 2:
            case 3:
            case 9:
                // These three entries share one handler, and the item id is passed along so it can
                // tell them apart.
                new EmailSupportListener(activity).onClick(null, item.getItemId());
                return true;
            case 4: {
                // Theme: light, dark or the system's; the stored mode (1, 2, 3) is checked first.
                String[] themes = {texts.translate("svetla"), texts.translate("tamna"), texts.translate("sistemska")};
                // The Ref wrappers let ThemeChoiceListener and SelectOptionDismissListener share
                // the current choice and the dialog after this method has returned.
                Ref.IntRef selected = new Ref.IntRef();
                selected.element = Providers.getSettings().getTheme();
                Ref.ObjectRef<Object> dialog = new Ref.ObjectRef<>();
                dialog.element = new AlertDialog.Builder(activity)
                        .setTitle(texts.translate("teme"))
                        .setSingleChoiceItems(themes, Math.max(0, Math.min(2, selected.element - 1)), new ThemeChoiceListener(selected, themes))
                        .setPositiveButton(texts.translate("ok"), new SelectOptionDismissListener(selected, dialog))
                        .show();
                return true;
            }
            case 5:
                activity.startActivity(new Intent(activity, EqualizerActivity.class));
                return true;
            case 6:
                // Opening the store page is delegated to UpdateAppListener.
                UpdateAppListener.openStorePage(activity);
                return true;
            case 7:
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.station-site.example")));
                return true;
            case 8:
                new AlertDialog.Builder(activity)
                        .setTitle(texts.translate("preuzmi_listu"))
                        .setPositiveButton(texts.translate("da"), new OpenMainActivityListener(activity))
                        .setNegativeButton(texts.translate("ne"), NoOpDialogListener.INSTANCE)
                        .show();
                return true;
            case 10:
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.station-app.example/privacy-policy/")));
                return true;
            case 11:
                // ServisPlayer.stop runs before finish(), while the activity is still a live
                // context for it.
                ServisPlayer.stop(activity);
                activity.finish();
                return true;
            default:
                // Ids without a case return false, so the click is reported as not handled.
                return false;
        }
    }
}
