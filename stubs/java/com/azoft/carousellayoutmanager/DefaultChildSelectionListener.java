// Stand-in for azoft's carousel click handling (not served): a click on the centre item goes to the
// listener, a click on another item scrolls it to the centre.
package com.azoft.carousellayoutmanager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DefaultChildSelectionListener {
    public DefaultChildSelectionListener(OnCenterItemClickListener onCenterItemClickListener, RecyclerView recyclerView,
                                         CarouselLayoutManager carouselLayoutManager) {
        View.OnClickListener onClick = view -> {
            int position = recyclerView.getChildAdapterPosition(view);
            if (position == carouselLayoutManager.getCenterItemPosition()) {
                onCenterItemClickListener.onCenterItemClicked(recyclerView, carouselLayoutManager, view);
            } else if (position != RecyclerView.NO_POSITION) {
                recyclerView.smoothScrollToPosition(position);
            }
        };
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(onClick);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                view.setOnClickListener(null);
            }
        });
    }

    public interface OnCenterItemClickListener {
        void onCenterItemClicked(RecyclerView recyclerView, CarouselLayoutManager carouselLayoutManager, View v);
    }
}
