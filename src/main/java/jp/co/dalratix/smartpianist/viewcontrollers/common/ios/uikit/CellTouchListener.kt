package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * A collection view cell's touches: the cell shows its highlight colour while pressed, and a
 * release over it tells the delegate that its item was selected (didSelectItemAt).
 */
class CellTouchListener(
    private val collectionView: UICollectionView<*>,
    private val cell: UICollectionViewCell,
    private val owner: UICollectionView<*>
) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> view.setBackgroundColor(cell.highlightBackgroundColor)
            MotionEvent.ACTION_UP -> {
                view.setBackgroundColor(cell.normalBackgroundColor)
                val inside = event.x >= 0 && event.y >= 0 && event.x <= view.width && event.y <= view.height
                val data = collectionView.data
                if (inside && data != null) {
                    val indexPath = collectionView.indexPathForItem(data.items, cell.bindingAdapterPosition)
                    owner.uiCollectionViewDelegate.didSelectItemAt(collectionView, indexPath)
                }
            }
            MotionEvent.ACTION_CANCEL -> view.setBackgroundColor(cell.normalBackgroundColor)
        }
        return true
    }
}

/** Tells the cell when a frame of it has been drawn (onDrawCompleted). */
class CellDrawListener(private val cell: UICollectionViewCell) : android.view.ViewTreeObserver.OnDrawListener {
    override fun onDraw() = cell.onDrawCompleted()
}
