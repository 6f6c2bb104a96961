package ui;

import android.view.View;

import com.solvaro.GlavniActivity;

public final class GlavniActionClickListener implements View.OnClickListener {
    public final GlavniActivity activity;

    public GlavniActionClickListener(GlavniActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The only effect of the click is calling clearUniversalList on the owning activity.
        this.activity.clearUniversalList();
    }
}
