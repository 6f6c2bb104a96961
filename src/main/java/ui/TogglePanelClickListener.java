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
        // When the search panel is visible, it is hidden and the pager restored. Otherwise the
        // universal list is cleared, the panel replaces the pager, srcPretraga gets focus, and then
        // focusSearchCoroutine is launched.
        if (activity.binding.layPretraga.getVisibility() == View.VISIBLE) {
            activity.binding.layPretraga.setVisibility(View.INVISIBLE);
            activity.binding.viewPager.setVisibility(View.VISIBLE);
        } else {
            activity.clearUniversalList();
            activity.binding.viewPager.setVisibility(View.INVISIBLE);
            activity.binding.layPretraga.setVisibility(View.VISIBLE);
            activity.binding.srcPretraga.requestFocus();
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> app.ads.FocusSearchCoroutineKt.focusSearchCoroutine(activity, continuation));
        }
    }
}
