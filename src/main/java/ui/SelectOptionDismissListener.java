/*
 * When a dialog button is clicked, applies the option stored in a shared IntRef and then dismisses
 * the dialog stored in a shared ObjectRef. Options 1, 2 and 3 save themes 1, 2 and 3 in settings
 * and set the default night mode to off, on and follow-system, in that order. Any other value
 * changes nothing but still closes the dialog.
 */
package ui;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import androidx.appcompat.app.AppCompatDelegate;

import app.data.Providers;

import kotlin.jvm.internal.Ref;

public final class SelectOptionDismissListener implements DialogInterface.OnClickListener {
    /**
     * Read only at click time, so it reflects the last value written into it by the code that
     * shares this reference.
     */
    public final Ref.IntRef option;
    public final Ref.ObjectRef holder;

    public SelectOptionDismissListener(Ref.IntRef selectedOption, Ref.ObjectRef dialogHolder) {
        this.option = selectedOption;
        this.holder = dialogHolder;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Ref.IntRef option = this.option;
        Ref.ObjectRef holder = this.holder;
        int selected = option.element;
        if (selected != 1) {
            if (selected != 2) {
                if (selected == 3) {
                    Providers.getSettings().setTheme(3);
                    // setDefaultNightMode applies to the whole app and recreates started AppCompat
                    // activities to match.
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                }
            } else {
                Providers.getSettings().setTheme(2);
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            }
        } else {
            Providers.getSettings().setTheme(1);
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        // holder.element must already hold an AlertDialog when the click arrives, or the cast
        // throws.
        Object dialog = holder.element;
        ((AlertDialog) dialog).dismiss();
    }
}
