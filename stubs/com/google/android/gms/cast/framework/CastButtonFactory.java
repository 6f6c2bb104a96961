package com.google.android.gms.cast.framework;

import android.content.Context;
import androidx.mediarouter.app.MediaRouteButton;

/** Stand-in for the Cast framework's CastButtonFactory (play-services-cast-framework is served, but not in this build): with no Cast routes here there is nothing to set up on the button. */
public final class CastButtonFactory {
    public static void setUpMediaRouteButton(Context context, MediaRouteButton button) {
    }
}
