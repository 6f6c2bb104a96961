/*
 * Callback that receives the Country whose row the user tapped.
 */
package app.adapters;

import app.data.Country;

public interface CountryListener {
    void onCountrySelected(Country country);
}
