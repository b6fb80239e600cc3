/*
 * ViewPager2 adapter backed by a list of fragments that are already built: the item count is the
 * list size, and position N returns the Nth fragment.
 */
package app.ui.songs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public final class FragmentListAdapter extends FragmentStateAdapter {

    /**
     * Must be filled before the pager asks for pages; a position past the end throws
     * IndexOutOfBoundsException.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();

    public FragmentListAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }


    @Override
    public int getItemCount() {
        return fragments.size();
    }

}
