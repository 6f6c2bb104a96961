/*
 * Ties one Country to a CountryListener so that a row tap reports exactly that country;
 * CountryAdapter builds one on each bind.
 */
package app.adapters;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.data.Country;

public final class CountryClickListener implements View.OnClickListener {
    public final CountryListener listener;
    public final Country country;

    public CountryClickListener(CountryListener listener, Country country) {
        this.listener = listener;
        this.country = country;
    }

    @Override
    public final void onClick(View it) {
        CountryListener listener = this.listener;
        Country country = this.country;
        Intrinsics.checkNotNullParameter(listener, "$clickListener");
        Intrinsics.checkNotNullParameter(country, "$zemljaa");
        // The tapped view is ignored, and both captured fields are null-checked before the stored
        // country is passed on.
        listener.onCountrySelected(country);
    }
}
