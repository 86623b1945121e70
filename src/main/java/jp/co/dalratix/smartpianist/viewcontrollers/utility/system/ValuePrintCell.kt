/*
 * Table cell that shows a title and a value either side by side on one line or stacked on two. It
 * picks the mode from how much row width the measured texts leave free. updateLayoutMode, reached
 * through layoutSubviews, measures the currently bound labels and passes its choice to
 * setSingleLineMode. That method swaps which layout is visible, rebinds both label fields to the
 * views inside it, restyles them and refills them from titleText and valueText.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell

class ValuePrintCell (view : View) : UITableViewCell(view) {
    /**
     * Rebound on every mode switch, so it always points at the label in the layout currently
     * shown; it starts on the two-line views, matching singleLine = false.
     */
    var titleLabel : TextView
    var valueLabel : TextView
    var singleLine : Boolean = false

    /**
     * Reapplied on each mode switch, so the newly shown labels get these strings, not the text
     * left in the hidden pair.
     */
    var titleText : String? = null
    var valueText : String? = null

    init {
        titleLabel = view.findViewById(R.id.titleLabel_twoLineMode)
        valueLabel = view.findViewById(R.id.valueLabel_twoLineMode)
    }

    override fun awakeFromNib() {
        super.awakeFromNib()

        val cui = CommonUI
        cui.registerCell(this)

        titleLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18F)
        valueLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18F)
        valueLabel.setTextColor(AppColor.valueTextColor)
    }

    fun layoutSubviews() {
        updateLayoutMode()
    }

    fun setSingleLineMode(singleLine : Boolean) {
        // True only when the requested mode differs from the current one, so calling again with
        // the same mode returns without touching views.
        val isTwoLineMode = this.singleLine != singleLine
        this.singleLine = singleLine

        if (!isTwoLineMode) {
            return
        }

        if (this.singleLine) {
            itemView.findViewById<LinearLayout>(R.id.systemSingleLineLayout).visibility =
                View.VISIBLE
            itemView.findViewById<LinearLayout>(R.id.systemTwoLineLayout).visibility = View.GONE

            titleLabel = itemView.findViewById(R.id.titleLabel_singleLineMode)
            valueLabel = itemView.findViewById(R.id.valueLabel_singleLineMode)
        } else {
            itemView.findViewById<LinearLayout>(R.id.systemSingleLineLayout).visibility =
                View.GONE
            itemView.findViewById<LinearLayout>(R.id.systemTwoLineLayout).visibility = View.VISIBLE

            titleLabel = itemView.findViewById(R.id.titleLabel_twoLineMode)
            valueLabel = itemView.findViewById(R.id.valueLabel_twoLineMode)
        }

        titleLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18F)
        valueLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18F)

        valueLabel.setTextColor(AppColor.valueTextColor)

        titleLabel.text = titleText
        valueLabel.text = valueText

        itemView.requestLayout()
    }

    fun updateLayoutMode() {
        var titleLabelSize = Rect()
        var valueLabelSize = Rect()

        val titleLabelPaint = titleLabel.paint
        // Measures the full text with the label's own paint, giving the ink width in pixels, not
        // the width the TextView is laid out to.
        titleLabelPaint.getTextBounds(titleLabel.text.toString(), 0, titleLabel.text.length, titleLabelSize)
        val valueLabelPaint = valueLabel.paint
        valueLabelPaint.getTextBounds(valueLabel.text.toString(), 0, valueLabel.text.length, valueLabelSize)

        // Example: a 1000px row with a 400px title and a 500px value leaves 100px.
        val routeSize = itemView.width.toFloat() - (titleLabelSize.width() + valueLabelSize.width())
        // If this yields 162px, the 100px above is not more than the limit, so the cell goes to
        // two lines. A zero width before the first layout gives a negative result and also picks
        // two lines.
        val limit = CommonUI.dpToPx(itemView.context, 54F)

        // Two lines when title and value leave no more than 54dp of free width.
        if (routeSize.compareTo(limit) <= 0) {
            setSingleLineMode(false)
        } else {
            setSingleLineMode(true)
        }
    }
}
