/*
 * One expanding page for a menu item. onCreate takes the MenuItem from the "item" argument set by
 * MenuPagerAdapter. getFragmentTop and getFragmentBottom each build a fresh child fragment from
 * it: the top one gets the title and image path, and the bottom one gets the description.
 */
package fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.lannelia.library.fragments.ExpandingFragment;

import objects.MenuItem;

public class MenuExpandingFragment extends ExpandingFragment {
    /**
     * getFragmentTop and getFragmentBottom dereference item, so they rely on onCreate having run
     * first; a null item would throw there.
     */
    MenuItem item;
    public MenuExpandingFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        item = (MenuItem)getArguments().get("item");
    }

    @Override
    public Fragment getFragmentTop() {
        MenuFragmentFront front = new MenuFragmentFront();
        Bundle bundle = new Bundle();
        // The "text" and "picture" keys are the ones MenuFragmentFront reads in onCreateView.
        bundle.putString("text",item.getTitle());
        bundle.putString("picture",item.getImgURL());
        front.setArguments(bundle);
        return front;
    }

    @Override
    public Fragment getFragmentBottom() {
        MenuFragmentBack menuFragmentBack = new MenuFragmentBack();
        Bundle bundle = new Bundle();
        bundle.putString("description",item.getDescription());
        menuFragmentBack.setArguments(bundle);
        return menuFragmentBack;
    }
}
