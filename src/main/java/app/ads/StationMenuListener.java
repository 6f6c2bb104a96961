package app.ads;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import app.binding.MainBinding;
import app.common.Checks;
import app.data.Providers;
import com.solvaro.GlavniActivity;

/**
 * Opens the overflow popup anchored on the main menu button. Labels are looked up in the
 * translation database on every click, so they follow the current language.
 */
public final class StationMenuListener implements View.OnClickListener {
    public final GlavniActivity activity;

    public StationMenuListener(GlavniActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        GlavniActivity activity = this.activity;
        int i = GlavniActivity.defaultValue;
        Checks.checkNotNullParameter(activity, "this$0");
        MainBinding mainBinding = activity.binding;
        if (mainBinding == null) {
            Checks.throwUninitialized("binding");
            throw null;
        }
        // The popup needs binding.menuButton as its anchor, so an uninitialized binding throws
        // here before any entry is added.
        PopupMenu popupMenu = new PopupMenu(activity, mainBinding.menuButton);
        // Twelve entries, each given a distinct number from 0 to 11 in display order; a new entry
        // needs a number not already used.
        popupMenu.a.a(0, 0, 0, Providers.getTranslateDatabase().translate("zakazi_pauziranje"));
        popupMenu.a.a(0, 1, 1, Providers.getTranslateDatabase().translate("najcesci_problemi"));
        popupMenu.a.a(0, 2, 2, Providers.getTranslateDatabase().translate("prijavite_problem"));
        popupMenu.a.a(0, 3, 3, Providers.getTranslateDatabase().translate("dodaj_stanicu"));
        popupMenu.a.a(0, 4, 4, Providers.getTranslateDatabase().translate("teme"));
        popupMenu.a.a(0, 5, 5, Providers.getTranslateDatabase().translate("ekvilajzeri"));
        popupMenu.a.a(0, 6, 6, Providers.getTranslateDatabase().translate("oceni_aplikaciju"));
        popupMenu.a.a(0, 7, 7, Providers.getTranslateDatabase().translate("slusajte_na_sajtu"));
        popupMenu.a.a(0, 8, 8, Providers.getTranslateDatabase().translate("preuzmi_listu"));
        popupMenu.a.a(0, 9, 9, Providers.getTranslateDatabase().translate("kontakt"));
        popupMenu.a.a(0, 10, 10, Providers.getTranslateDatabase().translate("privatnost"));
        popupMenu.a.a(0, 11, 11, Providers.getTranslateDatabase().translate("izadji"));
        // Clicks on entries go to a MenuItemClickListener bound to the same activity.
        popupMenu.d = new MenuItemClickListener(activity);
        popupMenu.c.e();
    }
}
