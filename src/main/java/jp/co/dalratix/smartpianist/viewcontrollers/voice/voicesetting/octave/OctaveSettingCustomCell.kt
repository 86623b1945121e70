/*
 * A table cell showing a title label above a radio group of segment buttons, with a barrier view
 * that can cover the segments. Callers set title and subtitle, then call updateTitleLabel. They
 * build the buttons with setSegmentedTitles and move the selection with selectSegment. Each of
 * these posts its work to the UI thread through CommonUtility.runOnUiThread, and most of that work
 * lives in small action classes. A user tap goes through checkedChangeListener, which turns the
 * checked id into a child index and passes it to onSegmentSelected.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.voice.voicesetting.octave

import android.support.v4.media.session.MediaSessionCompat
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell

class OctaveSettingCustomCell(view: View) : UITableViewCell(view) {
    // Outlets ---------------------------------------------------
    var titleLabel: TextView = view.findViewById(R.id.partTitleLabel)
    var segmentGroup: RadioGroup = view.findViewById(R.id.segment)
    var segmentBarrier: View = view.findViewById(R.id.segment_barrier)

    // Reports the index of the newly checked segment
    val checkedChangeListener: RadioGroup.OnCheckedChangeListener = RadioGroup.OnCheckedChangeListener { group, checkedId ->
        onSegmentSelected?.invoke(group.indexOfChild(group.findViewById<View>(checkedId)))
    }

    var title: String? = ""; set(value) {
        field = value
    }
    var subtitle: String? = ""

    var onSegmentSelected: ((Int) -> Unit)? = null

    override fun prepareForReuse() {
        super.prepareForReuse()
        setSelectionStyle(UITableView.SelectionStyle.none)
        // Reattaching the listener means a recycled cell reports taps through its current
        // onSegmentSelected.
        segmentGroup.setOnCheckedChangeListener(checkedChangeListener)
    }

    fun updateTitleLabel() {
        CommonUtility.runOnUiThread (TitleLabelAction(this))
    }

    fun setSegmentedTitles(titles: List<String>) {
        CommonUtility.runOnUiThread(SegmentedTitlesAction(this, titles))
    }

    fun selectSegment(index: Int) {
        CommonUtility.runOnUiThread {
            val buttonCount = segmentGroup.childCount
            // The listener is detached around this call, so no check change made here reaches
            // onSegmentSelected as if the user had tapped.
            segmentGroup.setOnCheckedChangeListener(null)
            MediaSessionCompat.B4(segmentGroup, index)
            segmentGroup.setOnCheckedChangeListener(checkedChangeListener)
        }
    }

    fun setSegmentTintColor(color: Int) {
        CommonUtility.runOnUiThread (SegmentTintColorAction(this, color))
    }

    fun setSegmentBarrierHidden(hidden: Boolean) {
        segmentBarrier.visibility = if (hidden) View.GONE else View.VISIBLE
    }

    /** A part that is off has its segments covered by the barrier, so they take no taps. */
    fun setOn(on: Boolean) {
        CommonUtility.runOnUiThread { setSegmentBarrierHidden(on) }
    }

    companion object {
        const val initialIndex = 0
    }
}
