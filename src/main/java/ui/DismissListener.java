package ui;

import android.content.DialogInterface;

/**
 * A stateless handler shared through PRIMARY and SECONDARY. A click only lets the dialog close.
 */
public final class DismissListener implements DialogInterface.OnClickListener {
    public static final DismissListener PRIMARY = new DismissListener(0);
    public static final DismissListener SECONDARY = new DismissListener(1);
    public final int kind;

    public DismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Nothing to do for either kind; the dialog just closes.
    }
}
