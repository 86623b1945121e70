/*
 * Turns a RecyclerView into a horizontal zoom carousel that shows one item at a time and tells a
 * CoverFlowLayoutDelegate which item it settles on. The init block wires the layout manager,
 * adapter and scroll listeners. A global-layout listener on carouselArea feeds that area's height
 * to the adapter. A scroll listener reads the layout manager's exact scroll position by reflection
 * and notifies the delegate only when scrolling stops on a whole index. reloadData and
 * scrollToItem then act on the same RecyclerView.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.azoft.carousellayoutmanager.CarouselLayoutManager
import com.azoft.carousellayoutmanager.CarouselZoomPostLayoutListener
import com.azoft.carousellayoutmanager.CenterScrollListener
import com.azoft.carousellayoutmanager.DefaultChildSelectionListener
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import jp.co.dalratix.smartpianist.viewcontrollers.common.CoverFlowLayoutDelegate
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UICollectionView

class CarouselManager(
    val recyclerView: RecyclerView,
    carouselDatas: List<CarouselData>,
    carouselArea: LinearLayoutEx,
    delegate: CoverFlowLayoutDelegate? = null,
    initialPosition: Int = 0
) {
    init {
        val carouselLayoutManager = CarouselLayoutManager(CarouselLayoutManager.HORIZONTAL, false)
        carouselLayoutManager.setPostLayoutListener(CarouselZoomPostLayoutListener())
        carouselLayoutManager.setMaxVisibleItems(1)

        // Removes listeners left by an earlier setup of the same RecyclerView, so creating the
        // carousel again does not stack scroll handlers.
        recyclerView.clearOnScrollListeners()
        recyclerView.clearOnChildAttachStateChangeListeners()
        recyclerView.clearAnimation()
        recyclerView.layoutManager = carouselLayoutManager
        recyclerView.setHasFixedSize(true)

        val adapter = CarouselAdapter(carouselDatas)
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(CenterScrollListener())

        var i = 0
        val layoutListener = object: ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // A height of 0, as before measurement, is replaced by 10, so the adapter never
                // receives 0.
                adapter.carouselViewBehaviorHeight = if (carouselArea.height == 0) 10 else carouselArea.height
                adapter.layoutQuirkDone = true
                adapter.notifyDataSetChanged()
                // Each pass rebinds every item, and after 50 layout passes the listener removes
                // itself.
                i++
                if (i == 50) {
                    i = 0
                    carouselArea.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        }
        carouselArea.globalLayoutListener = layoutListener
        carouselArea.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)

        // Registers click handling on the RecyclerView's children
        CarouselItem(DefaultChildSelectionListener.OnCenterItemClickListener { _, _, _ -> }, recyclerView, carouselLayoutManager)
        carouselLayoutManager.addOnItemSelectionListener { }

        // Get CarouselLayoutManager's private method to get precise position
        var method: Method? = null
        try {
            method = CarouselLayoutManager::class.java.getDeclaredMethod("getCurrentScrollPosition")
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
        // Accessibility is set only if the lookup succeeded; otherwise method stays null and the
        // scroll listener never notifies the delegate.
        method?.isAccessible = true
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    try {
                        val res = method?.invoke(carouselLayoutManager) as? Float
                        // rem(1) is 0 only for whole numbers: 3.0 selects row 3, while 2.5, a stop
                        // between items, is ignored.
                        if (res != null && 0.0f == res.rem(1)) {
                            delegate?.onIndexPathSelected(IndexPath(res.toInt(), 0))
                        }
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                    } catch (e: InvocationTargetException) {
                        e.printStackTrace()
                    }

                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
        recyclerView.scrollToPosition(initialPosition)
    }

    fun reloadData() {
        this.recyclerView.adapter?.notifyDataSetChanged()
    }

    /**
     * Only indexPath.row is used as the adapter position; animated chooses a smooth scroll over an
     * immediate jump.
     */
    fun scrollToItem(indexPath: IndexPath, animated: Boolean, scrollPosition: UICollectionView.ScrollPosition) {
        animated.also {
            if (it) recyclerView.smoothScrollToPosition(indexPath.row)
            else recyclerView.scrollToPosition(indexPath.row)
        }
    }
}
