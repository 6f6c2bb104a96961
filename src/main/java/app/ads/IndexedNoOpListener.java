/*
 * A dialog click listener that does nothing. onClick switches on kind with no cases, so PRIMARY,
 * SECONDARY and any other kind all behave the same.
 */
package app.ads;

import android.content.DialogInterface;

public final class IndexedNoOpListener implements DialogInterface.OnClickListener {
    public static final IndexedNoOpListener PRIMARY = new IndexedNoOpListener(0);
    public static final IndexedNoOpListener SECONDARY = new IndexedNoOpListener(1);
    public final int kind;

    public IndexedNoOpListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
        }
    }
}
