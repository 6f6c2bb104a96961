package ui;

import android.content.DialogInterface;

/**
 * Holds no state, so the single INSTANCE can serve every dialog that needs a button which only
 * closes it.
 */
public final class DialogListeners implements DialogInterface.OnClickListener {
    public static final DialogListeners INSTANCE = new DialogListeners();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Nothing to do; the dialog just closes.
    }
}
