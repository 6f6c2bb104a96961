package ui;

import android.view.View;

import com.solvaro.GlavniActivity;

public final class CloseSearchClickListener implements View.OnClickListener {
    public final GlavniActivity activity;

    public CloseSearchClickListener(GlavniActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        GlavniActivity activity = this.activity;
        // INVISIBLE hides the search panel but keeps its layout space, and the pager comes
        // back.
        activity.binding.layPretraga.setVisibility(View.INVISIBLE);
        activity.binding.viewPager.setVisibility(View.VISIBLE);
    }
}
