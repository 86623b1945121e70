/*
 * Adapts a RecyclerView to a data source and delegate that work in sections and rows. The
 * secondary constructor stores the RecyclerView, the callbacks and the cell factory. It wraps each
 * element of the given list in a DataWrapper inside a one-section CollectionData, then installs
 * itself as the adapter. The item count comes from the data source for section 0. Binding maps the
 * adapter position to an IndexPath and publishes the holder in boundCell. It then asks the data
 * source and delegate for content, height and header, and sizes and colours the cell from its
 * wrapper's selected flag. reloadData resizes the wrappers to the data source's current count.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_didDeselectRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_didSelectRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_heightForRowAt

/**
 * The no-argument primary constructor leaves the lateinit fields unset, so recyclerView, both
 * callbacks and creator must be assigned before the RecyclerView asks for a count or binds a row;
 * the secondary constructor does this.
 */
class UICollectionView<T>() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter only ever asks for the count of section 0, both in getItemCount and in
     * reloadData.
     */
    interface UICollectionViewDataSource {
        open fun numberOfItemsInSection(view: UICollectionView<*>, section: Int): Int

        /**
         * onBindViewHolder ignores the returned cell; it sets boundCell to the holder being bound
         * just before this call, so an implementation configures that holder.
         */
        open fun cellForItemAt(view: UICollectionView<*>, indexPath: IndexPath): UICollectionViewCell
    }

    interface UICollectionViewDelegate {

        /**
         * The result is passed through CommonUI.dpToPx with the recyclerView's context and rounded
         * with Math.round to become the content view's layout height.
         */
        open fun heightForItemAt(view: UICollectionView<*>, indexPath: IndexPath_heightForRowAt): Float

        open fun didSelectItemAt(view: UICollectionView<*>, indexPath: IndexPath_didSelectRowAt)

        /**
         * Has an empty default body, so implementers may leave it out.
         */
        open fun didDeselectItemAt(view: UICollectionView<*>, indexPath: IndexPath_didDeselectRowAt) {}

        /**
         * Called on every bind with the row's section wrapped in Integer_viewForHeaderInSection;
         * the returned view is not used by the adapter.
         */
        open fun viewForHeaderInSection(view: UICollectionView<*>, header: Integer_viewForHeaderInSection): UICollectionViewCell?
    }

    class Integer_heightForHeaderInSection

    class Integer_heightForFooterInSection

    class Integer_estimatedHeightForHeaderInSection

    class Integer_estimatedHeightForFooterInSection

    class UICollectionViewCell_willDisplay protected constructor(cell: View) : UICollectionViewCell(cell)

    class UICollectionViewCell_didEndDisplaying protected constructor(cell: View) : UICollectionViewCell(cell)

    /**
     * The value is a plain constructor parameter, not a property, so it is not kept.
     */
    class Integer_viewForHeaderInSection(value : Int)

    class View_willDisplayHeaderView(context: Context) : View(context)

    class View_willDisplayFooterView(context: Context) : View(context)

    class View_didEndDisplayingHeaderView(context: Context) : View(context)

    class View_didEndDisplayingFooterView(context: Context) : View(context)

    class Integer_viewForFooterInSection

    /**
     * Only one view type exists, so onCreateViewHolder always receives viewType 0.
     */
    internal enum class ViewType {
        normal
    }

    enum class ScrollPosition {
        top,
        centeredVertically,
        bottom,
        left,
        centeredHorizontally,
        right
    }

    /**
     * Inner, so each wrapper reads the adapter's recyclerView, selectedIndex and deselectedIndex;
     * value is cast unchecked to T, so the null that reloadData passes for new rows is stored
     * without failing here.
     */
    inner class DataWrapper<E>(value: E, position: Int, animated: Boolean = false) {
        var value: T
        /**
         * Read by onBindViewHolder to pick the highlight or normal background; changed only by the
         * block queued in init.
         */
        var selected: Boolean = false

        init {
            this.value = value as T

            // Scrolls to this item when it becomes the selected or deselected position.
            CommonUtility.runOnUiThread {
                if (position == 1) {
                    when(animated) {
                        true -> recyclerView.smoothScrollToPosition(position)
                        else -> recyclerView.scrollToPosition(position)
                    }
                }
                // selectedIndex takes priority: while it is not -1, deselectedIndex is ignored;
                // e.g. selectedIndex 3 and deselectedIndex 2 mark only wrapper 3 selected and
                // scroll to 3.
                when(selectedIndex != -1) {
                    true -> {
                        if (position == selectedIndex) {
                            selected = true
                            // animated chooses a smooth scroll; otherwise the list jumps straight
                            // to the position.
                            when(animated) {
                                true -> recyclerView.smoothScrollToPosition(position)
                                else -> recyclerView.scrollToPosition(position)
                            }
                        }
                    } else -> {
                        if (position == deselectedIndex) {
                            selected = false
                            when(animated) {
                                true -> recyclerView.smoothScrollToPosition(position)
                                else -> recyclerView.scrollToPosition(position)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The holder most recently passed to onBindViewHolder, set before the data source and delegate
     * are called so they can reach it.
     */
    var boundCell: UICollectionViewCell? = null
    /**
     * -1 means none; it is read only when a DataWrapper is built, so a later change affects only
     * wrappers made afterwards, such as new rows added by reloadData.
     */
    var selectedIndex = -1
    var deselectedIndex = -1

    lateinit var recyclerView: RecyclerView
    lateinit var uiCollectionViewDataSource: UICollectionViewDataSource
    lateinit var uiCollectionViewDelegate: UICollectionViewDelegate
    /**
     * Builds every view holder; it receives the parent and the view type.
     */
    lateinit var creator: (ViewGroup, Int) -> UICollectionViewCell
    /**
     * One inner list per section; the constructor and reloadData both build exactly one, and
     * onBindViewHolder requires it to be non-null.
     */
    var data: CollectionData<DataWrapper<T>>? = null

    /**
     * The count comes from the data source rather than from data; reloadData resizes data to match
     * this count.
     */
    override fun getItemCount(): Int {
        return uiCollectionViewDataSource.numberOfItemsInSection(this, 0)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val collectionViewCell = holder as UICollectionViewCell
        // With one section the path is the flat position, e.g. bindingAdapterPosition 4 gives row
        // 4 in section 0.
        val indexPath = indexPathForItem(data!!.items, collectionViewCell.bindingAdapterPosition)

        // Must precede cellForItemAt so the data source fills this holder.
        boundCell = collectionViewCell
        uiCollectionViewDataSource.cellForItemAt(this, indexPath)

        val height = uiCollectionViewDelegate.heightForItemAt(this, indexPath)

        val cellLayoutParams = collectionViewCell.contentView.layoutParams
        cellLayoutParams.height = Math.round(CommonUI.dpToPx(recyclerView.context, height))
        collectionViewCell.contentView.layoutParams = cellLayoutParams

        uiCollectionViewDelegate.viewForHeaderInSection(this, Integer_viewForHeaderInSection(indexPath.section))

        val item = data!!.items[indexPath.section][indexPath.row]
        val selected = item.selected
        collectionViewCell.contentView.setBackgroundColor(
            when(selected) {
                true -> collectionViewCell.highlightBackgroundColor
                else -> collectionViewCell.normalBackgroundColor
            }
        )
        // A new CellTouchListener is set on every bind, replacing the one left on a recycled
        // content view; this adapter is passed as its first and third argument.
        collectionViewCell.contentView.setOnTouchListener(CellTouchListener(this, (collectionViewCell), this))

        // Runs last, after height, colour and touch listener are in place.
        collectionViewCell.willDisplay()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return creator(parent, viewType)
    }

    /**
     * The when has only an else branch, so every position maps to ViewType.normal, ordinal 0.
     */
    override fun getItemViewType(position: Int): Int {
        val vt = when(position) {
            else -> ViewType.normal
        }

        return vt.ordinal
    }

    /**
     * Rebuilds the rows from the data source's count (their values stay with the data source),
     * keeping the rows that remain, and redraws them.
     */
    fun reloadData() {
        val count = uiCollectionViewDataSource.numberOfItemsInSection(this, 0)
        // Only section 0 is carried over; when data is null there are no rows to keep.
        val rows = data?.items?.firstOrNull() ?: emptyList()
        // Example: 3 old rows and a count of 5 keep wrappers 0–2 with their selected flags and add
        // wrappers 3 and 4 holding null; a count of 2 keeps only the first two.
        data = CollectionData(listOf(List(count) { i -> rows.getOrNull(i) ?: DataWrapper<T>(null as T, i) }))
        notifyDataSetChanged()
    }

    fun finalize() {

    }

    /**
     * Keeps the lists argument itself as items; the ArrayList created in the initializer is
     * replaced in init.
     */
    class CollectionData<E>(lists: List<List<E>>) {

        var items: List<List<E>> = ArrayList<List<E>>()

        init {
            items = lists
        }
    }

    // Maps a flat adapter position to a row/section index path.
    fun <E> indexPathForItem(list: List<List<E>>, i: Int): IndexPath {
        // Walks the sections in order, counting rows; e.g. sections of sizes [2, 3] with i = 3
        // give row 1 in section 1.
        var currentIndex = 0
        var currentSection = 0

        for (l in list) {
            var currentRow = 0

            for (x in l.indices) {
                if (currentIndex == i) {
                    return IndexPath(currentRow, currentSection)
                }

                currentIndex++
                currentRow++
            }

            currentSection++
        }

        // An i that matches no item, such as RecyclerView.NO_POSITION (-1) or one past the end,
        // falls back to row 0 in section 0.
        return IndexPath(0, 0)
    }

    /**
     * Sets the callbacks and data first and assigns recyclerView.adapter last, so the adapter is
     * complete when the RecyclerView receives it.
     */
    constructor(recyclerView: RecyclerView, uiCollectionViewDataSource: UICollectionViewDataSource, uiCollectionViewDelegate: UICollectionViewDelegate, creator: (ViewGroup, Int)  -> UICollectionViewCell, list: ArrayList<T>) : this() {
        this.recyclerView = recyclerView
        this.uiCollectionViewDataSource = uiCollectionViewDataSource
        this.uiCollectionViewDelegate = uiCollectionViewDelegate
        this.creator = creator

        this.data = CollectionData<DataWrapper<T>>(
            lists = object: ArrayList<List<T>>() {
                init {
                    add(list)
                }
            }.run {
                var i = 0
                mutableListOf<List<DataWrapper<T>>>().apply {
                    this@run.forEach { list ->
                        add(mutableListOf<DataWrapper<T>>().apply {
                            for (index in list.indices) {
                                // i keeps counting across sections, so each wrapper gets its flat
                                // position for the scroll and selection check in its init.
                                add(DataWrapper<T>(list[index], i++))
                            }
                        })
                    }
                }
            }
        )

        recyclerView.adapter = this
    }
}
