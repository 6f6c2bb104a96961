/*
 * Carries one Genre and a GenreListener, so tapping a genre row reports exactly that genre to the
 * listener.
 */
package app.adapters;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.data.Genre;

/**
 * Ova klasa implementira funkcionalnost izbora žanra.
 */
public final class GenreClickListener implements View.OnClickListener {

    public final GenreListener listener;
    public final Genre genre;

    public GenreClickListener(GenreListener listener, Genre genre) {
        this.listener = listener;
        this.genre = genre;
    }

    @Override
    public final void onClick(View it) {
        GenreListener listener = this.listener;
        Genre genre = this.genre;
        Intrinsics.checkNotNullParameter(listener, "$clickListener");
        Intrinsics.checkNotNullParameter(genre, "$zanrr");
        // The tapped view is not consulted, and both captured fields are null-checked before the
        // stored genre is passed on.
        listener.onGenreSelected(genre);
    }
}
