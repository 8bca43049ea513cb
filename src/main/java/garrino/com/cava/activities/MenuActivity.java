/*
 * Shows a list of menu items as ViewPager pages. The items from the launching intent go to
 * MenuPagerAdapter to build the pages, and ExpandingViewPagerTransformer changes the pages as they
 * scroll.
 */
package garrino.com.cava.activities;

import adapters.MenuPagerAdapter;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.lannelia.library.ExpandingViewPagerTransformer;

import java.util.ArrayList;

import objects.MenuItem;

import garrino.com.cava.R;

public class MenuActivity extends AppCompatActivity {
    ViewPager pager;
    ArrayList<MenuItem> items;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        pager = (ViewPager) findViewById(R.id.pager);
        // Set by MainActivity.onClick under "menu", for the wine list too.
        items = (ArrayList<MenuItem>) getIntent().getExtras().getSerializable("menu");
        pager.setAdapter(new MenuPagerAdapter(getSupportFragmentManager(), items));
        pager.setPageTransformer(false, new ExpandingViewPagerTransformer());
    }
}
