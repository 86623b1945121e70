/*
 * Serves as the base view holder for UICollectionView, exposing the item view as contentView. Its
 * normal and highlight background colours are read from application resources when the holder is
 * built. Subclasses extend the willDisplay and didEndDisplaying hooks and must call super. On the
 * first attachment a CellDrawListener for this cell is added to the view tree observer. On the
 * first detach that listener is removed and the attach listener unregisters itself.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit

import android.view.View
import androidx.annotation.CallSuper
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import jp.co.dalratix.smartpianist.SmartPianistApplication

open class UICollectionViewCell(cell: View) : RecyclerView.ViewHolder(cell) {
    var contentView: View
    /**
     * Both colours are looked up once per holder at construction; onBindViewHolder picks one by
     * the row's selected flag.
     */
    var normalBackgroundColor = ContextCompat.getColor(SmartPianistApplication.getInstance().applicationContext, 2131034171)
    var highlightBackgroundColor = ContextCompat.getColor(SmartPianistApplication.getInstance().applicationContext, 2131034175)

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * onBindViewHolder calls this at the end of every bind.
     */
    @CallSuper
    open fun willDisplay() {
    }

    @CallSuper
    open fun didEndDisplaying() {
    }

    /** Runs after each frame of the cell is drawn, while it is in a window. */
    open fun onDrawCompleted() {}

    init {
        contentView = cell

        // The one instance is kept so the same object that was added can be removed on detach.
        val n = CellDrawListener(this)
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View?) {
                itemView.viewTreeObserver.addOnDrawListener(n)
            }

            override fun onViewDetachedFromWindow(v: View?) {
                itemView.viewTreeObserver.removeOnDrawListener(n)
                itemView.removeOnAttachStateChangeListener(this)
            }
        })
    }
}
