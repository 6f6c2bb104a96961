package app.adapters;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.data.Genre;

/**
 * Ova klasa implementira funkcionalnost izbora žanra.
 */
public final class GenreClickListener implements View.OnClickListener {

    /**
     * The listener and genre are fixed when the row is bound, so each click reports that row's
     * genre.
     */
    public final GenreListener listener;
    public final Genre genre;

    public GenreClickListener(GenreListener clickListener, Genre zanrr) {
        this.listener = clickListener;
        this.genre = zanrr;
    }

    @Override
    public final void onClick(View it) {
        GenreListener clickListener = this.listener;
        Genre zanrr = this.genre;
        Intrinsics.checkNotNullParameter(clickListener, "$clickListener");
        Intrinsics.checkNotNullParameter(zanrr, "$zanrr");
        clickListener.onGenreSelected(zanrr);
    }
}
