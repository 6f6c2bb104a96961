package androidx.mediarouter.app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * Stand-in for androidx.mediarouter's MediaRouteButton (mediarouter is served, but not in this
 * build): a plain image button. There are no routes to pick, so it keeps no route selector; its
 * visibility is what the app sets.
 */
public class MediaRouteButton extends ImageButton {
    public MediaRouteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAlwaysVisible(boolean alwaysVisible) {
    }
}
