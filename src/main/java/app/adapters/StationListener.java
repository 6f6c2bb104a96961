/*
 * Callback given the tapped Station and the adapter's parent string.
 */
package app.adapters;

import app.data.Station;

public interface StationListener {
    void onStationSelected(Station station, String parent);
}
