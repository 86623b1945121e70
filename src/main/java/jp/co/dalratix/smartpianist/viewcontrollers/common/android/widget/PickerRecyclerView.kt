/*
 * Shows a fixed-width, scrollable single-column list of values, each as text or as an image, and
 * keeps one row highlighted as the current choice. Values come from textValues or imageValues,
 * chosen by displayValueMode. The inner adapter binds rows from those lists and compares each row
 * with selectedPosition. Tapping a row goes through highlightItem, which recolours the previous
 * and new cells, stores the new position and cell, and reports the value to mRecyclerViewListener.
 * updateSelectionAndSize clamps the selection, rebinds every row and sizes the list to at most
 * five rows.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.view.RecyclerItemCellTouchListener

/**
 * RecyclerView class implemented as "Picker"
 * which is able to select value in 1 dimension.
 */
class PickerRecyclerView : FrameLayout {

    /**
     * Definitions of views.
     */
    private lateinit var mRootView: View
    /**
     * Assigned once in setupView and force-unwrapped everywhere else, so it relies on the
     * constructor having run setupView.
     */
    private var recyclerView: RecyclerView? = null

    // Propaties
    private var adapter: PickerRecyclerViewAdapter? = null
    /**
     * Read on every count, bind and highlight, so set it together with the matching value list
     * before the adapter rebinds.
     */
    var displayValueMode =
            DisplayValueMode.text
    /**
     * The cell currently painted as highlighted, or null before the first highlight; highlightItem
     * restores its colours before painting the next cell.
     */
    private var selectedView: View? = null
    /**
     * Starts at 0; setCurrSelectedPosition keeps it inside the list, and onBindViewHolder
     * highlights the row whose adapter position equals it.
     */
    private var selectedPosition: Int = 0
    private var lastSelectedPosition: Int = -1
    /**
     * Text entries for text mode, indexed by adapter position.
     */
    var textValues: MutableList<String> = mutableListOf<String>()
    /**
     * Drawable resource ids for image mode, passed to setImageResource at bind time.
     */
    var imageValues: MutableList<Int> = mutableListOf<Int>()

    /**
     * List of methods implemented from RecyclerViewListener to set listener to this class.
     */
    internal var mRecyclerViewListener: PickerRecyclerViewListener? = null

    // View life cycle
    /**
     * constructor
     */
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        // Builds the inner layout and list immediately, so every public method can use
        // recyclerView.
        setupView(context)
    }
    /**
     * setup view
     */
    private fun setupView(context: Context) {
        // Inflated without attaching so that the addView below is the single place the layout
        // joins this FrameLayout.
        mRootView = LayoutInflater.from(context).inflate(
                R.layout.view_common_picker_recycler,
                this, false)
        if (mRootView.parent != null) {
            (parent as ViewGroup).removeView(mRootView)
        }
        this.addView(mRootView)
        recyclerView = mRootView.findViewById(R.id.recycler_view)
        adapter = PickerRecyclerViewAdapter()
        // A tap highlights the touched row with isFromUser true, so the listener can tell user
        // choices from rebinds; valueView is already set because the row has been bound.
        recyclerView!!.addOnItemTouchListener(
                RecyclerItemCellTouchListener { view, position, _, _, _ ->
                    // highlight the touched cell as the user's choice
                    val holder = recyclerView!!.getChildViewHolder(view)
                            as PickerRecyclerViewAdapter.PickerRecyclerViewHolder
                    adapter!!.highlightItem(position, holder.cellView,
                            holder.valueView!!, true)
                })
        recyclerView!!.adapter = PickerRecyclerViewAdapter()
        // selectedPosition is still 0 here, so the list starts at the top.
        recyclerView!!.scrollToPosition(selectedPosition)
    }

    /**
     * get items count, depending on display mode
     */
    fun getItemCount(mode: DisplayValueMode): Int {
        // Counts only the list for the given mode; for example, image mode with 3 ids and 10
        // strings gives 3.
        when (mode) {
            DisplayValueMode.text -> {
                return this.textValues.size
            }
            DisplayValueMode.image -> {
                return this.imageValues.size
            }
        }
        return this.textValues.size
    }

    /**
     * Inner class for recycler view adapter.
     */
    inner class PickerRecyclerViewAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        // Create new views (invoked by the layout manager)
        override fun onCreateViewHolder(parent: ViewGroup,
                                        viewType: Int): RecyclerView.ViewHolder {
            // create a new view
            val itemView: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.cell_common_oct_text, parent, false)
            // Each cell layout holds both label_text and label_icon; binding decides which one is
            // visible.
            val vh = PickerRecyclerViewHolder(itemView)
            return vh
        }


        /**
         * Sub class PickerRecyclerViewHolder of recycler view adapter.
         */
       inner class PickerRecyclerViewHolder(mView: View): RecyclerView.ViewHolder(mView) {
            val cellView: View = mView
            /**
             * Reassigned on every bind to whichever label the current mode shows.
             */
            var valueView: View? = null
        }

        // Replace the contents of a view (invoked by the layout manager)
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // - get element from your dataset at this position
            // - replace the contents of the view with that element
            holder as PickerRecyclerViewHolder
            val mode = displayValueMode
            val textView =
                    holder.cellView.findViewById<TextView>(R.id.label_text)
            val imageView =
                    holder.cellView.findViewById<ImageView>(R.id.label_icon)
            // Both labels are toggled on every bind because a recycled holder may still show the
            // other mode's label.
            when (displayValueMode) {
                DisplayValueMode.text -> {
                    holder.valueView = textView
                    holder.valueView!!.visibility = View.VISIBLE
                    imageView.visibility = View.GONE
                }
                DisplayValueMode.image -> {
                    holder.valueView = imageView
                    holder.valueView!!.visibility = View.VISIBLE
                    textView.visibility = View.GONE
                }
            }

            // check for highlighted element
            if (selectedPosition >= 0 && selectedPosition <
                    this@PickerRecyclerView.getItemCount(displayValueMode)
                    && selectedPosition == holder.getAdapterPosition()) {
                // set highlighted
                highlightItem(holder.getAdapterPosition(), holder.cellView,
                        holder.valueView!!, false)
            } else {
                // set standard
                holder.cellView.setBackgroundColor(
                        ContextCompat.getColor(
                                holder.cellView.context,
                                R.color.bgThirdColor
                        )
                )
                // A non-selected row gets the standard background and colour, which clears any
                // highlight left on a recycled cell; the selected row instead goes through
                // highlightItem with isFromUser false, which also calls the listener if one is
                // set.
                applyItemColor(mode, holder.valueView!!, false)
            }

            // replace item related value
            val view = holder.valueView!!
            // The adapter position indexes the value list of the current mode.
            val itemPos = holder.getAdapterPosition()
            when (mode) {
                DisplayValueMode.text -> {
                    (view as TextView).text = this@PickerRecyclerView.textValues[itemPos]
                }
                DisplayValueMode.image -> {
                    (view as ImageView).setImageResource(this@PickerRecyclerView.imageValues[itemPos])
                }
            }
        }

        // Return the size of your dataset (invoked by the layout manager)
        override fun getItemCount(): Int {
            // Delegates to the outer count so that the adapter and the selection checks use the
            // same list.
            return this@PickerRecyclerView.getItemCount(displayValueMode)
        }

        /**
         * Select item in original color pattern
         */
        fun highlightItem(position: Int,
                          cell: View,
                          valueView: View,
                          isFromUser: Boolean) {
            // An out-of-range position returns early, with no recolouring and no callback.
            if (position < 0 ||
                    position >= this@PickerRecyclerView.getItemCount(displayValueMode)) {
                return
            }

            // The previous cell's label is looked up by the current mode, since only that label is
            // visible.
            this@PickerRecyclerView.selectedView?.let { prev ->
                // restore standard color to previous view
                prev.setBackgroundColor(
                        ContextCompat.getColor(prev.context, R.color.bgThirdColor))
                applyItemColor(displayValueMode,
                        prev.findViewById<View>(
                                if (displayValueMode == DisplayValueMode.text) R.id.label_text
                                else R.id.label_icon),
                        false)
            }
            // apply highlightened color to new view
            cell.setBackgroundColor(
                    ContextCompat.getColor(
                            cell.context,
                            R.color.bgIronLightColor
                    )
            )
            // The new cell gets bgIronLightColor and selected colours before the state is updated.
            applyItemColor(displayValueMode, valueView, true)
            // update current pointer
            this@PickerRecyclerView.selectedPosition = position
            // The cell is stored so the next highlight can restore its standard colours.
            this@PickerRecyclerView.selectedView = cell

            // The value is a String in text mode and an Int resource id in image mode; for
            // example, with textValues ["A","B","C"], tapping row 1 calls onItemSelected(1, "B",
            // true).
            if (this@PickerRecyclerView.mRecyclerViewListener != null) {
                val currPos = this@PickerRecyclerView.selectedPosition
                var currVal: Any? = null
                when (displayValueMode) {
                    DisplayValueMode.text -> currVal =
                            this@PickerRecyclerView.textValues[currPos]
                    DisplayValueMode.image -> currVal =
                            this@PickerRecyclerView.imageValues[currPos]
                }
                this@PickerRecyclerView.mRecyclerViewListener!!.onItemSelected(
                        currPos, currVal!!, isFromUser)
            }
        }
    }

    /**
     * update selections and sizes
     */
    fun updateSelectionAndSize(itemCnt: Int, position: Int) {
        // Clamped before the rebind so that onBindViewHolder sees the new selection.
        this.setCurrSelectedPosition(position)
        // Rebinds every row, which repaints the highlight on the selected row.
        recyclerView!!.adapter?.notifyDataSetChanged()
        val lp = recyclerView!!.layoutParams
        // The width is fixed at 140dp converted to pixels.
        lp.width = Math.round(CommonUI.dpToPx(
                this@PickerRecyclerView.context, 140f))
        // The height comes from itemCnt, not from the list size, and is capped at five rows; for
        // example, itemCnt 8 gives 5 × round(40dp) and itemCnt 3 gives 3 × round(40dp).
        var dispNum = itemCnt
        if (dispNum > 5) {
            dispNum = 5
        }
        lp.height = Math.round(CommonUI.dpToPx(
                this@PickerRecyclerView.context, 40f)) * dispNum
        recyclerView!!.layoutParams = lp
    }

    /**
     * set_curr_selected_position
     *
     */
    fun setCurrSelectedPosition(position: Int) {
        // A negative or too-large position, including any position when the list is empty, falls
        // back to 0; for example, with 4 items, 7 becomes 0 and 2 stays 2.
        if (position < 0 || position >=
                this@PickerRecyclerView.getItemCount(displayValueMode)) {
            this.selectedPosition = 0
        } else {
            this.selectedPosition = position
        }
    }

    /**
     * placeholder for selection listener
     */
    interface PickerRecyclerViewListener {
        /**
         * position and value match the row just highlighted; isFromUser is true only for taps.
         */
        fun onItemSelected(position: Int, value: Any, isFromUser: Boolean)
    }

    /**
     * Display mode of value. Text or Image.
     */
    enum class DisplayValueMode {
        text,
        image
    }

    /**
     * apply color to View.
     *
     * @param[mode] : display value mode
     * @param[view] : view to which color is applied.
     * @param[isSelected] : is item color selected or not.
     */
    fun applyItemColor(mode: DisplayValueMode,
                       view: View,
                       isSelected: Boolean) {
        // Text gets txMonoColor when selected and txSecondColor otherwise.
        when (mode) {
            DisplayValueMode.text -> {
                (view as TextView).setTextColor(
                        ContextCompat.getColor(
                                context,
                                if (isSelected)
                                    R.color.txMonoColor
                                else
                                    R.color.txSecondColor))
            }
            DisplayValueMode.image -> {
                // The first entry matches the disabled state (negated attribute) and the second
                // the enabled state; imageColors pairs with these in order.
                val colorStates = arrayOf(
                        intArrayOf(-android.R.attr.state_enabled),
                        intArrayOf(android.R.attr.state_enabled)
                )
                val imageColors: IntArray
                // When selected, disabled icons use bgKeywordGrayColor and enabled icons use
                // txMonoColor; when not selected, both states use txSecondColor.
                if (isSelected) {
                    imageColors = intArrayOf(
                            ContextCompat.getColor(
                                    context,
                                    R.color.bgKeywordGrayColor),
                            ContextCompat.getColor(
                                    context,
                                    R.color.txMonoColor))
                } else {
                    imageColors = intArrayOf(
                            ContextCompat.getColor(
                                    context,
                                    R.color.txSecondColor),
                            ContextCompat.getColor(
                                    context,
                                    R.color.txSecondColor))
                }
                (view as ImageView).imageTintList =
                        ColorStateList(colorStates, imageColors)
            }
        }
    }

    companion object {
    }
}
