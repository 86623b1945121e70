/*
 * Shows a title and a tappable label for one MIDI edit parameter. Tapping the label opens a picker
 * of strings or drawable images inside a tooltip. The picker is built on the first touch-up and
 * then reused. Its listener writes the chosen index to selectedRow, which updates the label and
 * the picker position. The list shown is whichever of items and imageIds is non-null.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.midiedit

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip

import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.PickerRecyclerView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIColor

class ParamSelectView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    companion object {
        const val defaultRow = 0
    }

    var title: String = "Hogehoge"
        set(newValue) {
            field = newValue
            titleView?.text = newValue
        }

    var selectedRow: Int = defaultRow
        set(newValue) {
            field = newValue
            val items = this.items
            // Text mode needs items set and imageIds null; image mode needs the reverse. With both
            // or neither set, the label is left as it was and only the picker moves.
            if (items != null && imageIds == null) {
                // An out-of-range index blanks the label: with three items, row 3 or -1 gives an
                // empty title.
                labelView?.title = if (newValue < 0 || items.size <= newValue) {
                    ""
                } else {
                    items[selectedRow]
                }
            } else if (items == null && imageIds != null) {
                labelView?.image = if (newValue < 0 || imageIds!!.size <= newValue || context == null) {
                    null
                } else {
                    ContextCompat.getDrawable(context, imageIds!![selectedRow])
                }
            }
            // Before the first touch the picker does not exist, so only the stored row changes;
            // the touch listener applies it when it builds the picker.
            picker?.setCurrSelectedPosition(newValue)
        }

    /** Picker 選択肢が 0 であるか */
    var empty: Boolean = true
        set(newValue) {
            field = newValue
            // setItems recomputes this from the list it receives, disabling the label when there
            // is nothing to choose.
            labelView?.isEnabled = !newValue
        }
    private var titleView: TextView? = null
    private var labelView: MidiEditParamSelectPickerLabelView? = null
    var delegate: ParamSelectViewDelegate? = null

    private var imageIds: List<Int>? = null
    var items: List<String>? = null
    var tooltip: SimpleTooltip? = null
    private var picker: PickerRecyclerView? = null

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(2131493263, this, true)

        titleView = this.findViewById(2131297667)
        labelView = this.findViewById(2131297256)
        labelView!!.isClickable = true
        this.setBackgroundColor(UIColor.clear)
        this.imageIds = null
        this.items = ArrayList()
        // touchListener is declared below and not yet initialized here
        labelView!!.setOnTouchListener { view, event -> touchListener.onTouch(view, event) }
    }

    /**
     * Switches to text mode. It clears imageIds, stores the strings, updates empty and selects row
     * i. An existing picker is refreshed with the new strings and size.
     */
    fun setItems(displayStrings: List<String>, i: Int) {
        imageIds = null
        items = displayStrings
        empty = displayStrings.isEmpty()
        selectedRow = i
        picker?.let {
            it.textValues = displayStrings.toMutableList()
            it.displayValueMode = PickerRecyclerView.DisplayValueMode.text
            it.updateSelectionAndSize(displayStrings.size, i)
        }
        // Installs touchListener directly in place of the forwarding lambda from init; that lambda
        // reads touchListener only when a touch arrives.
        labelView?.setOnTouchListener(touchListener)
    }

    /** The strings shown, or null while images are shown. */
    var displayValues: List<String>?
        get() = items
        set(value) { items = value }

    /** The images shown (drawable ids), or null while strings are shown. */
    var displayImages: List<Int>?
        get() = imageIds
        set(value) { imageIds = value }

    /** The picker, once the first touch has built it. */
    val pickerView: PickerRecyclerView?
        get() = picker

    /** The view whose touch opens the picker. */
    val pickerContainer: View?
        get() = labelView

    /** タッチイベント */
    val touchListener = OnTouchListener { view, motionEvent ->
        if (motionEvent.actionMasked != MotionEvent.ACTION_UP) {
            // Only ACTION_UP opens the picker; every other action returns false, so the event is
            // not consumed.
            return@OnTouchListener false
        }
        if (picker == null) {
            val picker = PickerRecyclerView(context, null)
            this.picker = picker

            picker.id = View.generateViewId()

            // Images take precedence when imageIds is set; with neither list set, no picker can be
            // built and an exception is thrown.
            if (imageIds != null) {
                picker.imageValues = imageIds!!.toMutableList()
                picker.mRecyclerViewListener = ParamSelectImagePickerListener(this)
                picker.displayValueMode = PickerRecyclerView.DisplayValueMode.image
            } else if (items != null) {
                picker.textValues = items!!.toMutableList()
                picker.mRecyclerViewListener = ParamSelectTextPickerListener(this)
                picker.displayValueMode = PickerRecyclerView.DisplayValueMode.text
            } else {
                throw Exception("invalid select view")
            }

            picker.setCurrSelectedPosition(selectedRow)
        }

        // A new tooltip is built on each touch-up, anchored to this view and holding the picker as
        // its content.
        tooltip = SimpleTooltip.Builder(context)
            .anchorView(this)
            .textColor(Color.WHITE)
            .contentView(picker)
            .gravity(Gravity.END)
            .arrowWidth(30f)
            .arrowHeight(30f)
            .margin(10f)
            .padding(10f)
            .build()
        tooltip?.show()
        false
    }

    /** intercept タッチイベント */
    val interceptTouchListener = OnTouchListener { _, _ ->
        null != tooltip
    }

    override fun onDetachedFromWindow() {
        // Closing the tooltip here keeps its popup from staying on screen after this view leaves
        // the window.
        tooltip?.dismiss()
        tooltip = null

        super.onDetachedFromWindow()
    }
}
