/*
 * Opens the top-bar menu. Each click builds a new PopupMenu anchored to the menu icon, fills it
 * with twelve translated entries and passes item clicks to a new MenuItemClickListener for this
 * activity.
 */
package app.ads;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import databinding.MainBinding;
import kotlin.jvm.internal.Intrinsics;
import app.data.Providers;
import com.solvaro.GlavniActivity;

/**
 * Used to reach the activity's binding and to build the popup and its item listener.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final GlavniActivity activity;

    public MenuClickListener(GlavniActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        GlavniActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        MainBinding mainBinding = activity.binding;
        if (mainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The popup needs binding.imgMenuTopMenu as its anchor, so an uninitialized binding throws
        // here before any entry is added.
        PopupMenu popupMenu = new PopupMenu(activity, mainBinding.imgMenuTopMenu);
        // Every entry uses group 0, and each item id equals its order, from 0 to 11.
        // MenuItemClickListener switches on these ids, so a changed or added id needs a matching
        // case there; otherwise its default returns false.
        popupMenu.getMenu().add(0, 0, 0, Providers.getTranslateDatabase().translate("zakazi_pauziranje"));
        popupMenu.getMenu().add(0, 1, 1, Providers.getTranslateDatabase().translate("najcesci_problemi"));
        popupMenu.getMenu().add(0, 2, 2, Providers.getTranslateDatabase().translate("prijavite_problem"));
        popupMenu.getMenu().add(0, 3, 3, Providers.getTranslateDatabase().translate("dodaj_stanicu"));
        popupMenu.getMenu().add(0, 4, 4, Providers.getTranslateDatabase().translate("teme"));
        popupMenu.getMenu().add(0, 5, 5, Providers.getTranslateDatabase().translate("ekvilajzeri"));
        popupMenu.getMenu().add(0, 6, 6, Providers.getTranslateDatabase().translate("oceni_aplikaciju"));
        popupMenu.getMenu().add(0, 7, 7, Providers.getTranslateDatabase().translate("slusajte_na_sajtu"));
        popupMenu.getMenu().add(0, 8, 8, Providers.getTranslateDatabase().translate("preuzmi_listu"));
        popupMenu.getMenu().add(0, 9, 9, Providers.getTranslateDatabase().translate("kontakt"));
        popupMenu.getMenu().add(0, 10, 10, Providers.getTranslateDatabase().translate("privatnost"));
        popupMenu.getMenu().add(0, 11, 11, Providers.getTranslateDatabase().translate("izadji"));
        // The listener is attached before show(), so the very first tap on an entry is handled.
        popupMenu.setOnMenuItemClickListener(new MenuItemClickListener(activity));
        popupMenu.show();
    }
}
