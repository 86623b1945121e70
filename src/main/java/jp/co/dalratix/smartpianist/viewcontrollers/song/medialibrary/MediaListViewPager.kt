/*
 * A ViewPager whose page changes jump straight to the target page, and whose swiping can be held
 * off. Its init puts a CustomScroller into a private ViewPager field by reflection; while
 * swipeHeld is true, both touch hooks return false, so the pager neither intercepts nor handles
 * touches.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.medialibrary

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.Scroller
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.viewpager.widget.ViewPager

class MediaListViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {

    init {
        // Swap in a scroller whose page transitions run with zero duration
        val field = ViewPager::class.java.getDeclaredField("o")
        field.isAccessible = true
        val scroller = CustomScroller(getContext())
        field.set(this, scroller)
    }

    var swipeHeld: Boolean = false

    class CustomScroller(context: Context) : Scroller(context, FastOutSlowInInterpolator()) {

        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            // Any requested duration, for example 250 ms, becomes 0, so the scroll reaches its end
            // at once.
            super.startScroll(startX, startY, dx, dy, 0)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Returning false leaves the gesture to the page's child views.
        return if (swipeHeld) false else super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (swipeHeld) false else super.onTouchEvent(ev)
    }

    fun setSwipeHold(hold: Boolean) {
        swipeHeld = hold

    }
}
