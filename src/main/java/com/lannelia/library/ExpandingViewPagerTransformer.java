/*
 * Page transformer that scales each pager page by its distance from the centre, so the current
 * page is drawn largest and its neighbours smaller.
 */
package com.lannelia.library;

import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

public class ExpandingViewPagerTransformer implements ViewPager.PageTransformer {
    public static final float MAX_SCALE = 0.9f;
    public static final float MIN_SCALE = 0.8f;

    @Override
    public void transformPage(View view, float position) {
        float scaleValue;
        // Offsets beyond one page are clamped, so pages further out all get the edge size.
        if (position < -1) {
            position = -1;
        }
        if (position > 1) {
            position = 1;
        }
        // scaleValue becomes 1 minus the distance from centre and is then mapped linearly onto
        // MIN_SCALE..MAX_SCALE. For example, position 0.5 gives 0.5, then 0.8 + 0.1 * 0.5 = 0.85;
        // position 0 gives 0.9, and ±1 gives 0.8.
        if (position < 0) {
            scaleValue = 1 + position;
        } else {
            scaleValue = 1 - position;
        }
        scaleValue = MIN_SCALE + (MAX_SCALE - MIN_SCALE) * scaleValue;
        view.setScaleX(scaleValue);
        view.setScaleY(scaleValue);

        // On API levels below KitKat the parent is asked to lay out again after the scale change.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            view.getParent().requestLayout();
        }
    }
}
