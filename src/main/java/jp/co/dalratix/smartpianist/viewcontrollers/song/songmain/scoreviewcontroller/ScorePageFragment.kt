/*
 * Builds one score page as a full-size FrameLayout holding ready-made ScoreDrawer staff views,
 * each with its own layout params, plus an optional overlay view on top. newInstance only stores
 * the inputs, and onCreateView attaches them each time the view is created.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.scoreviewcontroller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.MainThread

import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment

class ScorePageFragment : CommonFragment() {
    companion object {
        /**
         * overlayLayoutParams is not set here, so an overlay passed in stays unattached until a
         * caller sets those params before the view is created.
         */
        fun newInstance(staffList: List<Pair<ScoreDrawer,FrameLayout.LayoutParams>> = emptyList(),
                        view: View? = null): ScorePageFragment {
            return ScorePageFragment().apply {
                this.staffList = staffList
                // The passed view is taken as the overlay
                this.overlayView = view
            }
        }
    }

    var staffList: List<Pair<ScoreDrawer,FrameLayout.LayoutParams>>? = null
    var overlayView: View? = null
    var overlayLayoutParams: FrameLayout.LayoutParams? = null
    var containerLayout: FrameLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Get Context
        val safeContext = context ?: return null

        // Create base layout
        containerLayout = FrameLayout(safeContext)
        containerLayout?.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

        // Add staff views
        staffList?.forEach {
            // A view can have only one parent, so a staff view still attached to an earlier page
            // must be detached first, or addView would throw.
            if (it.first.parent != null) {
                (it.first.parent as ViewGroup).removeView(it.first)
            }
            containerLayout!!.addView(it.first, it.second)
        }

        // Add overlayView
        overlayView?.let {
            overlayLayoutParams?.let {params ->
                if (it.parent != null) {
                    (it.parent as ViewGroup).removeView(overlayView)
                }
                containerLayout!!.addView(it, params)
            }

            // overlayViewは一枚のみ有効とする
            overlayLayoutParams = null
        }

        // Moves the overlay to the end of its parent's child order so it draws above the staff
        // views.
        overlayView?.bringToFront()

        return containerLayout
    }

    @MainThread
    fun removeOverlay() {
        // Clearing both fields keeps a later onCreateView from attaching the overlay again.
        overlayView?.let { containerLayout?.removeView(it) }
        overlayView = null
        overlayLayoutParams = null
    }
}
