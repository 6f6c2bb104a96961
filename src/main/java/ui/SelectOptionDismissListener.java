package ui;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import base.PlayerController;

import app.data.Providers;

import holders.DialogHolder;
import holders.SelectedOption;

public final class SelectOptionDismissListener implements DialogInterface.OnClickListener {
    public final SelectedOption option;
    public final DialogHolder holder;

    public SelectOptionDismissListener(SelectedOption selectedOption, DialogHolder dialogHolder) {
        this.option = selectedOption;
        this.holder = dialogHolder;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        SelectedOption option = this.option;
        DialogHolder holder = this.holder;
        int selected = option.value;
        // Values 1 and 2 use the same number for theme and night mode. Value 3 is stored as 3 but
        // applied as night mode -1. Any other value changes nothing, but the dialog is still
        // dismissed.
        if (selected != 1) {
            if (selected != 2) {
                if (selected == 3) {
                    Providers.settings().setThemeMode(3);
                    PlayerController.setNightMode(-1);
                }
            } else {
                Providers.settings().setThemeMode(2);
                PlayerController.setNightMode(2);
            }
        } else {
            Providers.settings().setThemeMode(1);
            PlayerController.setNightMode(1);
        }
        // holder.dialog must already hold an AlertDialog when the click arrives, or the cast
        // throws.
        Object dialog = holder.dialog;
        ((AlertDialog) dialog).dismiss();
    }
}
