/*
 * Binds one Station and the adapter's parent string to a StationListener, so a row tap reports the
 * chosen station along with the parent it was bound with.
 */
package app.adapters;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.data.Station;

public final class StationClickListener implements View.OnClickListener {
    public final StationListener listener;
    public final Station station;
    public final String parent;

    public StationClickListener(StationListener listener, Station station, String parent) {
        this.listener = listener;
        this.station = station;
        this.parent = parent;
    }

    @Override
    public final void onClick(View it) {
        StationListener listener = this.listener;
        Station station = this.station;
        Intrinsics.checkNotNullParameter(listener, "$clickListener");
        Intrinsics.checkNotNullParameter(station, "$stanicaa");
        Intrinsics.checkNotNullParameter(this.parent, "$parent");
        // All three captured values are null-checked before the call, so a null parent fails here
        // and never reaches the listener.
        listener.onStationSelected(station, this.parent);
    }
}
