// Stand-in for azoft's carousel scroll listener (not served): when a scroll comes to rest between
// two items, it scrolls on until the nearer one is centred.
package com.azoft.carousellayoutmanager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CenterScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState != RecyclerView.SCROLL_STATE_IDLE || !(recyclerView.getLayoutManager() instanceof CarouselLayoutManager)) {
            return;
        }
        CarouselLayoutManager layoutManager = (CarouselLayoutManager) recyclerView.getLayoutManager();
        View nearest = null;
        float nearestOffset = 0;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            float offset = layoutManager.offsetFromMiddle(child);
            if (nearest == null || Math.abs(offset) < Math.abs(nearestOffset)) {
                nearest = child;
                nearestOffset = offset;
            }
        }
        if (nearest == null || nearestOffset == 0) {
            return;
        }
        if (layoutManager.getOrientation() == CarouselLayoutManager.HORIZONTAL) {
            recyclerView.smoothScrollBy(-Math.round(nearestOffset * layoutManager.getDecoratedMeasuredWidth(nearest)), 0);
        } else {
            recyclerView.smoothScrollBy(0, -Math.round(nearestOffset * layoutManager.getDecoratedMeasuredHeight(nearest)));
        }
    }
}
