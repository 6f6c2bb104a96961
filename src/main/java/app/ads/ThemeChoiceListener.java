package app.ads;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import app.data.Providers;
import kotlin.jvm.internal.Ref;

/**
 * Maps the chosen label to a theme code in the shared selection holder.
 */
public final class ThemeChoiceListener implements DialogInterface.OnClickListener {
    public final Ref.IntRef selection;
    public final String[] themes;

    public ThemeChoiceListener(Ref.IntRef selection, String[] themes) {
        this.selection = selection;
        this.themes = themes;
    }

    @Override
    public final void onClick(DialogInterface di, int choice) {
        Ref.IntRef selection2 = this.selection;
        String[] strArr = this.themes;
        Intrinsics.checkNotNullParameter(selection2, "$izabrano");
        Intrinsics.checkNotNullParameter(strArr, "$listTema");
        // Labels are compared after translation, so the codes follow the current language: 1 for
        // "svetla", 2 for "tamna", 3 for anything else.
        selection2.element = Intrinsics.areEqual(strArr[choice], Providers.getTranslateDatabase().translate("svetla")) ? 1 : Intrinsics.areEqual(strArr[choice], Providers.getTranslateDatabase().translate("tamna")) ? 2 : 3;
    }
}
