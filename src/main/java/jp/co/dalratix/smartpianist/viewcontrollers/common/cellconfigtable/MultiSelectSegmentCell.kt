/*
 * A table cell that shows a title next to or above a multi-select segmented control, switching
 * between two prebuilt layouts inside one item view. titleLabel and segmentedControl point at the
 * views of the active layout. setSingleLineMode swaps both references and copies the title text
 * and segment titles across, so callers must re-read those fields after any mode change.
 * updateLineMode measures the title against the row width to pick the mode. applyAppearance hands
 * the stored selection callback to whichever control is current.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable

import android.graphics.Rect
import android.support.v4.media.session.MediaSessionCompat
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.pods.okmultiselectsegmentedcontrol.OKMultiSelectSegmentedControl
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell

class MultiSelectSegmentCell(view: View) : UITableViewCell(view) {

    lateinit var titleLabel: TextView
    lateinit var segmentedControl: OKMultiSelectSegmentedControl
    var title: String? = null

    /**
     * This is forwarded to the control only in applyAppearance, so it must be set before that runs
     * or assigned to the control directly.
     */
    var onSelectedSegmentChanged: ((OKMultiSelectSegmentedControl, Int, targetSelectionEnabled: Boolean) -> Unit)? = null
    var segmentTitles: List<String> = listOf()

    /**
     * The cell starts in two-line mode, matching the initial false of singleLineMode.
     */
    init {
        titleLabel = itemView.findViewById(R.id.titleLabel_twoLineMode)
        segmentedControl = itemView.findViewById(R.id.okMultiSelectSegment_twoLineMode)
    }

    override fun applyAppearance() {
        super.applyAppearance()
        titleLabel.setTextColor(AppColor.titleTextColor)
        // Title text is 18 dip.
        titleLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8f + 10)

        segmentedControl.tintColor = AppColor.accentColor
        segmentedControl.onSelectedSegmentChanged = onSelectedSegmentChanged
    }

    fun relayout() {
        updateLineMode()
    }

    private var singleLineMode = false

    fun setSingleLineMode(value: Boolean) {
        // The new value is stored before the early return, and no views change when the mode is
        // the same.
        val oldValue = singleLineMode
        singleLineMode = value
        if (oldValue == value) {
            return
        }
        // The text is read from the outgoing label before the references switch, so the title
        // survives the swap.
        val oldTitleText = titleLabel.text
        if (value) {
            itemView.findViewById<LinearLayout>(R.id.singleLineModeLayout).visibility = View.VISIBLE
            itemView.findViewById<LinearLayout>(R.id.twoLineModeLayout).visibility = View.GONE
            titleLabel = itemView.findViewById(R.id.titleLabel_singleLineMode)
            segmentedControl = itemView.findViewById(R.id.okMultiSelectSegment_singleLineMode)
        } else {
            itemView.findViewById<LinearLayout>(R.id.singleLineModeLayout).visibility = View.GONE
            itemView.findViewById<LinearLayout>(R.id.twoLineModeLayout).visibility = View.VISIBLE
            titleLabel = itemView.findViewById(R.id.titleLabel_twoLineMode)
            segmentedControl = itemView.findViewById(R.id.okMultiSelectSegment_twoLineMode)
        }

        segmentedControl.titles = segmentTitles
        titleLabel.text = oldTitleText
    }

    /** Uses the single line layout when the title and all segments fit next to each other. */
    fun updateLineMode() {
        // Nothing is measured while the app is in the background, which leaves the current mode
        // unchanged.
        if (!CommonUtility.isAppInBackground) {
            val margin = CommonUI.dpToPx(itemView.context, 65f)

            val bounds = Rect()
            val text = titleLabel.text.toString()
            val paint = titleLabel.paint
            paint.getTextBounds(text, 0, titleLabel.text.length, bounds)
            val width = bounds.width()
            // Each segment is counted as 110dp converted to px. Example at density 1: a 200 px
            // title and 3 segments give 530; in a 1080 px row the difference is 550, which is then
            // tested against the 65dp margin.
            val maxSegWidth = width + segmentTitles.size.toFloat() * CommonUI.dpToPx(itemView.context, 110f)
            val difference = itemView.width - maxSegWidth
            if (MediaSessionCompat.c0(difference, margin) > 0) {
                setSingleLineMode(true)
            } else {
                setSingleLineMode(false)
            }
        }
    }

}
