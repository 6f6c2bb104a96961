package app.adapters;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.data.Station;

/**
 * This listener is fixed at bind time to one station and one parent string. Every click reports
 * that same pair.
 */
public final class StationClickListener implements View.OnClickListener {
    public final StationListener listener;
    public final Station station;
    public final String parent;

    public StationClickListener(StationListener clickListener, Station stanicaa, String parent) {
        this.listener = clickListener;
        this.station = stanicaa;
        this.parent = parent;
    }

    @Override
    public final void onClick(View it) {
        StationListener clickListener = this.listener;
        Station stanicaa = this.station;
        Intrinsics.checkNotNullParameter(clickListener, "$clickListener");
        Intrinsics.checkNotNullParameter(stanicaa, "$stanicaa");
        Intrinsics.checkNotNullParameter(this.parent, "$parent");
        // All three values are checked non-null before the station is reported.
        clickListener.onStationSelected(stanicaa, this.parent);
    }
}
