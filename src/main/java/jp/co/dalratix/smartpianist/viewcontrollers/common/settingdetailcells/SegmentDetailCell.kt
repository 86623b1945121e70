/*
 * Shows a title beside a row of radio-style segment buttons built from a list of titles, and
 * reports the chosen segment. The item view holds a single-line and a two-line layout, and
 * titleLabel and segmentGroup are repointed at whichever one is shown, so every method reads those
 * fields afresh. setTitles stores the titles, picks the layout from measured widths, rebuilds the
 * buttons and reapplies the enabled state. Taps flow from checkedChangeListener into
 * segmentSelectedHandler, which calls the delegate with the stored index path and then
 * valueChangedListener.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells

import android.graphics.Rect
import android.support.v4.media.session.MediaSessionCompat
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import io.reactivex.disposables.CompositeDisposable

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.SegmentedControlButton
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell

class SegmentDetailCell(view: View) : UITableViewCell(view), SettingDetailCell {

    private var delegate: SettingDetailCellDelegate? = null
    var singleLineMode = false
    var valueChangedListener: ((SegmentDetailCell, Int) -> Unit)? = null
    private var indexPath = IndexPath()

    /**
     * Replaced rather than cleared on reuse, because an RxJava CompositeDisposable that has been
     * disposed also disposes anything added to it later.
     */
    var disposables = CompositeDisposable()

    var titleLabel: TextView = itemView.findViewById(R.id.titleLabel_twoLineMode)
    var segmentGroup: RadioGroup = itemView.findViewById(R.id.segment_twoLineMode)

    /**
     * setTitles attaches this listener to the segment group. It passes the group and R1's result
     * for it to segmentSelectedHandler, so swapping the handler changes what a tap does without
     * rebinding anything.
     */
    val checkedChangeListener: RadioGroup.OnCheckedChangeListener =
        RadioGroup.OnCheckedChangeListener { group, _ ->
            segmentSelectedHandler?.invoke(group, MediaSessionCompat.R1(group))
        }

    /**
     * The default handler notifies the delegate first and the listener second. Assigning another
     * handler, or null, drops both notifications unless the new handler makes them itself.
     */
    var segmentSelectedHandler: ((group: RadioGroup, index: Int) -> Unit)? = { _, index ->
        // notify to delegate
        delegate?.onSegmentChanged(index, indexPath)
        valueChangedListener?.invoke(this, index)
    }

    private var titles = listOf<String>()

    /**
     * Only updateEnabled writes this, so setTitles can reapply it to freshly built buttons.
     */
    var enabled: Boolean = true
        private set

    /** The index of the checked segment, -1 when none is. */
    var selectedSegmentIndex: Int
        get() = MediaSessionCompat.R1(segmentGroup)
        set(value) = MediaSessionCompat.B4(segmentGroup, value)

    override fun awakeFromNib() {
        super.awakeFromNib()
    }

    fun layoutSubviews() {
        updateLayoutMode()
    }

    override fun prepareForReuse() {
        super.prepareForReuse()
        disposables.dispose()
        disposables = CompositeDisposable()

        reusing = false

        // A listener is registered on each reuse and removes itself on the first detach, so each
        // registration disposes only once. At detach time it disposes whatever disposables then
        // holds, which is the fresh composite made above.
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View?) {
            }

            override fun onViewDetachedFromWindow(v: View?) {
                if (!disposables.isDisposed) {
                    disposables.dispose()
                }
                itemView.removeOnAttachStateChangeListener(this)
            }
        })
    }

    /** The segment buttons' group. */
    val labels: RadioGroup
        get() = segmentGroup

    /** Whether the segments take taps at all. */
    var isEnabledFlag: Boolean
        get() = segmentGroup.isEnabled
        set(value) { segmentGroup.isEnabled = value }

    /**
     * The flag is stored at once, and the recolouring runs inside CommonUtility.runOnUiThread. The
     * button at the index R1 reports stays enabled: with three segments, segment 1 checked and
     * enabled false, buttons 0 and 2 are disabled and 1 stays enabled.
     */
    fun updateEnabled(enabled: Boolean) {
        this.enabled = enabled
        CommonUtility.runOnUiThread {
            titleLabel.setTextColor(
                if (this.enabled) AppColor.appLabelColor else AppColor.appLightGrayColor
            )
            for (index in 0 until segmentGroup.childCount) {
                val selectedIndex = MediaSessionCompat.R1(segmentGroup)
                segmentGroup.getChildAt(index).isEnabled = if (selectedIndex == index) true else this.enabled
            }
        }
    }

    /**
     * The early return when the mode is unchanged also ends the setTitles → updateLayoutMode →
     * applySingleLineMode chain that a real switch starts. On a switch, one container is shown and
     * the other hidden, the title text moves to the newly used label, and the buttons are rebuilt
     * in the newly used group. The old group keeps its buttons and listener.
     */
    private fun applySingleLineMode(singleLine: Boolean) {
        val oldSingleLineMode = singleLineMode
        singleLineMode = singleLine
        if (oldSingleLineMode == singleLineMode) return
        val text = titleLabel.text
        if (singleLineMode) {
            itemView.findViewById<LinearLayout>(R.id.singleContainer).visibility = View.VISIBLE
            itemView.findViewById<LinearLayout>(R.id.multipleContainer).visibility = View.GONE
            titleLabel = itemView.findViewById(R.id.titleLabel_singleLineMode)
            segmentGroup = itemView.findViewById(R.id.segment_singleLineMode)
        } else {
            itemView.findViewById<LinearLayout>(R.id.singleContainer).visibility = View.GONE
            itemView.findViewById<LinearLayout>(R.id.multipleContainer).visibility = View.VISIBLE
            titleLabel = itemView.findViewById(R.id.titleLabel_twoLineMode)
            segmentGroup = itemView.findViewById(R.id.segment_twoLineMode)
        }
        titleLabel.text = text
        setTitles(titles)
    }

    /**
     * Chooses single-line when the row fits. expectedWidth allows 110 dp per title, the fixed
     * button width in setTitles, so three titles need 330 dp plus the title's pixel width. The
     * leftover width and the 65 dp padding go to c0, and a result of zero or less picks two lines.
     * While the app is in the background, the two-line layout is always used.
     */
    private fun updateLayoutMode() {
        if (!CommonUtility.isAppInBackground) {
            val minimumPadding = CommonUI.dpToPx(itemView.context, 65F)
            val expectedWidth =
                CommonUI.dpToPx(itemView.context, 110F * titles.size)
            val labelBounds = Rect()
            titleLabel.paint.getTextBounds(titleLabel.text.toString(), 0, titleLabel.text.length, labelBounds)
            val reminder = itemView.width - (expectedWidth + labelBounds.width())
            if (MediaSessionCompat.c0(reminder, minimumPadding) <= 0) {
                // Need to wrap
                applySingleLineMode(false)
            } else {
                // No wrapping needed
                applySingleLineMode(true)
            }
        } else {
            // Default to multi-line mode
            applySingleLineMode(false)
        }
    }

    /**
     * Set titles
     */
    fun setTitles(titles: List<String>) {
        this.titles = titles

        updateLayoutMode()

        // Buttons are rebuilt from scratch each time, so an earlier selection is lost and
        // defaultSelectedIndex is checked again.
        segmentGroup.removeAllViews()
        if (!singleLineMode) {
            segmentGroup.layoutParams.width =
                if (CommonUtility.isAppInBackground) RadioGroup.LayoutParams.MATCH_PARENT else RadioGroup.LayoutParams.WRAP_CONTENT
        }
        for ((index, title) in titles.withIndex()) {
            val button = SegmentedControlButton(itemView.context)
            // Position marks first (0), middle (1) or last (2). Two titles get 0 and 2, and a
            // single title gets 0 because the first test wins.
            if (index == 0) {
                button.position = 0
            } else if (index == titles.size - 1) {
                button.position = 2
            } else {
                button.position = 1
            }
            // Outside the background case, buttons are 110 dp wide, the width updateLayoutMode
            // assumes. In the background case they share the row equally through weight 1.
            val params: RadioGroup.LayoutParams =
                if (CommonUtility.isAppInBackground)
                    RadioGroup.LayoutParams(
                        RadioGroup.LayoutParams.MATCH_PARENT,
                        Math.round(CommonUI.dpToPx(itemView.context, 29F)), 1F
                    )
                else RadioGroup.LayoutParams(
                    Math.round(CommonUI.dpToPx(itemView.context, 110F)),
                    Math.round(CommonUI.dpToPx(itemView.context, 29F))
                )

            button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18F)
            button.text = title
            segmentGroup.addView(button, index, params)
            // Check the button without notifying the listener
            segmentGroup.setOnCheckedChangeListener(null)
            button.isChecked = index == defaultSelectedIndex
            segmentGroup.setOnCheckedChangeListener(checkedChangeListener)
        }
        // New buttons start enabled, so the stored state must be applied again.
        updateEnabled(enabled)
    }

    companion object {
        private const val defaultSelectedIndex = 0
    }

    override fun setIndexPath(path: IndexPath) {
        this.indexPath = path
    }

    override fun setDelegate(delegate: SettingDetailCellDelegate?) {
        this.delegate = delegate
    }
}
