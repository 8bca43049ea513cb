/*
 * Checks that the menu and wine list buttons each open a two-page card pager over the init data.
 * On each card the picture must load, and a tap on the front must open and close the back. The
 * first page must be scaled by the transformer, and the pager must be able to jump to the second
 * page.
 */
package garrino.com.cava.activities;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import garrino.com.cava.R;

@RunWith(RobolectricTestRunner.class)
public class MenuTest extends AppTestBase {
    /**
     * Shared by both screens, since WineListActivity reuses MenuActivity's pager.
     */
    static void pagesThrough(MenuActivity screen, String first, String description, String second)
            throws InterruptedException {
        ViewPager pager = screen.pager;
        // Waits until both pages are attached as children, so that getChildAt(0) and getChildAt(1)
        // exist.
        waitFor(() -> pager.getChildCount() == 2);
        assertEquals(2, pager.getAdapter().getCount());
        View page = pager.getChildAt(0);
        assertEquals(first, NewsEventsTest.text(page, R.id.title));
        ImageView image = (ImageView) page.findViewById(R.id.image);
        waitFor(() -> image.getDrawable() != null);
        View back = page.findViewById(R.id.back);
        assertEquals(View.GONE, back.getVisibility());
        page.findViewById(R.id.front).performClick();
        assertEquals(View.VISIBLE, back.getVisibility());
        assertEquals(description, NewsEventsTest.text(back, R.id.description));
        page.findViewById(R.id.front).performClick();
        assertEquals(View.GONE, back.getVisibility());
        assertEquals(0.9f, page.getScaleX(), 0.001f);
        // Passing false jumps straight to page 1, with no scroll animation to wait through.
        pager.setCurrentItem(1, false);
        waitFor(() -> pager.getCurrentItem() == 1);
        assertEquals(second, NewsEventsTest.text(pager.getChildAt(1), R.id.title));
    }

    @Test
    public void menuPagesThroughTheProducts() throws Exception {
        MainActivity main = startUp().get();
        main.menu.performClick();
        pagesThrough(next(main, MenuActivity.class), "Lamb with lemon", "Slow-roasted lamb.", "Fava");
    }

    @Test
    public void wineListPagesThroughTheWines() throws Exception {
        MainActivity main = startUp().get();
        main.wineList.performClick();
        pagesThrough(next(main, WineListActivity.class), "Assyrtiko", "Dry white from Santorini.", "Xinomavro");
    }
}
