package app.adapters;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.data.Country;

public final class CountryClickListener implements View.OnClickListener {
    /**
     * The listener and country are fixed when the row is bound, so each click reports that row's
     * country.
     */
    public final CountryListener listener;
    public final Country country;

    public CountryClickListener(CountryListener clickListener, Country zemljaa) {
        this.listener = clickListener;
        this.country = zemljaa;
    }

    @Override
    public final void onClick(View it) {
        CountryListener clickListener = this.listener;
        Country zemljaa = this.country;
        Intrinsics.checkNotNullParameter(clickListener, "$clickListener");
        Intrinsics.checkNotNullParameter(zemljaa, "$zemljaa");
        clickListener.onCountrySelected(zemljaa);
    }
}
