/*
 * Feeds an expanding view pager one page per menu item. getItem wraps the MenuItem at the given
 * position in a new MenuExpandingFragment under the "item" argument key, which that fragment reads
 * back in onCreate. getCount reports the list's size.
 */
package adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.lannelia.library.ExpandingViewPagerAdapter;

import fragments.MenuExpandingFragment;

import java.util.ArrayList;

import objects.MenuItem;

public class MenuPagerAdapter extends ExpandingViewPagerAdapter {
    /**
     * The caller's list, kept by reference; each position passed to getItem must be below its
     * size.
     */
    ArrayList<MenuItem> menuItems;
    public MenuPagerAdapter(FragmentManager fm, ArrayList<MenuItem> menuItems) {
        super(fm);
        this.menuItems = menuItems;
    }

    @Override
    public Fragment getItem(int position) {
        MenuExpandingFragment frag =  new MenuExpandingFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("item",menuItems.get(position));
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public int getCount() {
        return menuItems.size();
    }
}
