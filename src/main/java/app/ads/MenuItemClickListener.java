package app.ads;

import androidx.appcompat.widget.PopupMenu;

import com.solvaro.GlavniActivity;

/**
 * Built by StationMenuListener for each popup, holding that popup's activity.
 */
public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final GlavniActivity activity;

    public MenuItemClickListener(GlavniActivity glavniActivity) {
        this.activity = glavniActivity;
    }
}
