/*
 * Supplies ViewPager2 pages from one of two fixed layouts picked by type: type 0 gives two pages,
 * any other type gives six. getItemCount and createFragment must be changed together so every
 * counted position maps to a fragment.
 */
package app.bridge;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ui.base.BaseFragment;

public final class MainPagerAdapter extends FragmentStateAdapter {
    public final int type;

    public MainPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, int type) {
        super(fragmentManager, lifecycle);
        this.type = type;
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final BaseFragment createFragment(int position) {
        int type = this.type;
        if (type == 0) {
            // Position 0 gives VodCategoryFragment; any other position, which can only be 1, gives
            // ClipsFragment.
            return position != 0 ? new ClipsFragment() : new VodCategoryFragment();
        }
        // Positions 0 to 3 give DramaFragment, FunFragment, CultureFragment and SportFragment, and
        // positions 4 and 5 both fall through to LocalFragment.
        return position != 0 ? position != 1 ? position != 2 ? position != 3 ? new LocalFragment() : new SportFragment() : new CultureFragment() : new FunFragment() : new DramaFragment();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        switch (this.type) {
            case 0:
                return 2;
            default:
                return 6;
        }
    }
}
