package ui;

import android.view.View;

import com.solvaro.GlavniActivity;

public final class TogglePanelClickListener implements View.OnClickListener {
    public final GlavniActivity activity;

    public TogglePanelClickListener(GlavniActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        GlavniActivity activity = this.activity;
        // When the panel is visible, it is hidden and the title restored. Otherwise suggestions
        // are hidden first, the panel replaces the title bar, searchField gets focus, and then
        // OpenSearchCoroutine is handed on.
        if (activity.binding.searchPanel.getVisibility() == View.VISIBLE) {
            activity.binding.searchPanel.setVisibility(View.INVISIBLE);
            activity.binding.titleBar.setVisibility(View.VISIBLE);
        } else {
            activity.hideSuggestion();
            activity.binding.titleBar.setVisibility(View.INVISIBLE);
            activity.binding.searchPanel.setVisibility(View.VISIBLE);
            activity.binding.searchField.requestFocus();
            b0.a_2.i(com.google.gson.internal.t_2.b(rb.k_2.a), new OpenSearchCoroutine(activity, null));
        }
    }
}
