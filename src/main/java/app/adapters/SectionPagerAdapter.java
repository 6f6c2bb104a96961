package app.adapters;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class SectionPagerAdapter extends FragmentStateAdapter {
    public final int pageCount;

    /**
     * The page count is fixed at construction, so the pager always reports exactly this many
     * pages.
     */
    public SectionPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, int pageCount) {
        super(fragmentManager, lifecycle);
        this.pageCount = pageCount;
    }

    @Override
    public int getItemCount() {
        return this.pageCount;
    }
}
