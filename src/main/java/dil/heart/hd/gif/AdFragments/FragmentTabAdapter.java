/*
 * Backs a view pager with a list of fragments, each paired with a tab title. addFragment appends a
 * pair and notifies the pager, while getItem, getPageTitle and getCount read the list by position.
 */
package dil.heart.hd.gif.AdFragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public final class FragmentTabAdapter extends FragmentStatePagerAdapter {
    public FragmentTabAdapter(FragmentManager fm) {
        super(fm);
    }

    final public class TabEntry {
        String title;
        Fragment fragment;
    }

    /**
     * Public, so changes made to it directly skip the notifyDataSetChanged call that addFragment
     * makes.
     */
    public ArrayList<TabEntry> items = new ArrayList<TabEntry>();

    public final void addFragment(Fragment fr, String title) {
        TabEntry t = new TabEntry();
        t.title = title;
        t.fragment = fr;
        items.add(t);
        notifyDataSetChanged();

    }

    @Override
    public final Fragment getItem(int position) {
        // Returns the stored fragment instance itself; a position outside the list throws
        // IndexOutOfBoundsException.
        TabEntry t = items.get(position);
        return t.fragment;
    }

    @Override
    public final CharSequence getPageTitle(int position)
    {
        TabEntry t = items.get(position);
        return t.title;
    }

    @Override
    public final int getCount() {
        return items.size();
    }
}
