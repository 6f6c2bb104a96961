/*
 * Supplies the pages of a ViewPager2: createFragment builds a new fragment for each position asked
 * for, and getItemCount reports the page count given by the caller.
 */
package app.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ui.CountryFragment;
import app.ui.FavoritesFragment;
import app.ui.HistoryFragment;
import app.ui.StationsFragment;
import app.ui.ZanroviFragment;

public final class SectionPagerAdapter extends FragmentStateAdapter {
    public final int pageCount;

    public SectionPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, int pageCount) {
        super(fragmentManager, lifecycle);
        // Not checked against the five cases that createFragment handles.
        this.pageCount = pageCount;
    }

    // The pages in the order of the tabs: stations, cities, genres, recent, favourites.
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new StationsFragment();
            case 1:
                return new CountryFragment();
            case 2:
                return new ZanroviFragment();
            case 3:
                return new HistoryFragment();
            // Position 4 and any higher position fall through to FavoritesFragment; higher
            // positions occur only if pageCount exceeds 5.
            default:
                return new FavoritesFragment();
        }
    }

    @Override
    public int getItemCount() {
        // ViewPager2 asks createFragment only for positions below this count.
        return this.pageCount;
    }
}
