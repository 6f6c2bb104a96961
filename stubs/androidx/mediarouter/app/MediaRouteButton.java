package androidx.mediarouter.app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/** Stand-in for androidx.mediarouter's MediaRouteButton (not served here): a plain image button. */
public class MediaRouteButton extends ImageButton {
    private boolean alwaysVisible;
    private String routeSelector;

    public MediaRouteButton(Context context) {
        super(context);
    }

    public MediaRouteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAlwaysVisible(boolean alwaysVisible) {
        this.alwaysVisible = alwaysVisible;
    }

    public void setRouteSelector(String selector) {
        this.routeSelector = selector;
    }

    public String getRouteSelector() {
        return routeSelector;
    }
}
