/*
 * Feeds a ViewPager2 from the public listFragment list: the page count is the list size, and
 * createFragment returns the stored instance at that index rather than building a new one.
 */
package app.player.playlist;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class FragmentListAdapter extends FragmentStateAdapter {
    public ArrayList<Fragment> listFragment = new ArrayList<>();

    public FragmentListAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
    }

    @Override
    public Fragment createFragment(int position) {
        // An index outside the list throws IndexOutOfBoundsException; changes to the list take
        // effect only after the adapter is notified.
        Object obj = listFragment.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "listFragment[position]");
        return (Fragment) obj;
    }

    @Override
    public int getItemCount() {
        return listFragment.size();
    }
}
