/*
 * Callback that receives the Genre chosen from the genre list.
 */
package app.adapters;

import app.data.Genre;

public interface GenreListener {
    void onGenreSelected(Genre genre);
}
