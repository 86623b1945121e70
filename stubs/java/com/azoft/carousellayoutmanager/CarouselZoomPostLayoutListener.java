// Stand-in for azoft's carousel zoom (not served): items shrink with their distance from the centre.
package com.azoft.carousellayoutmanager;

import android.view.View;

public class CarouselZoomPostLayoutListener {
    /** Scales the child to 1 at the centre, and down to a half from one item away on. */
    public void transformChild(View child, float itemPositionToCenterDiff) {
        float scale = 1f - 0.5f * Math.min(1f, Math.abs(itemPositionToCenterDiff));
        child.setScaleX(scale);
        child.setScaleY(scale);
    }
}
