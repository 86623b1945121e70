/*
 * Holds the views of one master tune row (a title, a value label, a slider, and decrement and
 * increment buttons), each looked up once when the holder is built. It also holds a style flag
 * that is cleared whenever the row is recycled.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.tuning

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.CustomSliderView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell

/**
 * Master Tune Cell
 */
class MasterTuneCell(cell: View) : UITableViewCell(cell) {
    internal var titleLabel: TextView = cell.findViewById(R.id.titleLabel)
    internal var valueLabel: TextView = itemView.findViewById(R.id.valueLabel)

    internal var slider: CustomSliderView = itemView.findViewById(R.id.slider)

    internal var decButton: ImageView = itemView.findViewById(R.id.decButton)
    internal var incButton: ImageView = itemView.findViewById(R.id.incButton)

    /** The cell shows the bright style. */
    var isLumStyle = false

    /**
     * Clears isLumStyle so a recycled row does not keep the bright style from its previous use.
     */
    override fun prepareForReuse() {
        super.prepareForReuse()
        isLumStyle = false
    }

    fun willDisplay() {
    }
}
