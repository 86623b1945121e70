package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_canEditRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_didDeselectRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_didSelectRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_heightForRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_shouldHighlightRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_willSelectRowAt

/**
 * Adapter that shows sectioned rows through data-source and delegate callbacks, in the manner of
 * UIKit's table view. Each section takes a header slot (view type 0, sized by
 * heightForHeaderInSection, hidden when that is 0 or viewForHeaderInSection gives null) followed by
 * its rows, whose view type comes from the cell type provider (1 unless one is set). Row data is
 * given either as sections (a list of lists) or as one flat list, which becomes section 0.
 *
 * Delegate methods stand under several names in the implementers; the table calls the "At" names,
 * whose defaults hand on to the other names, so overriding any one of them is enough.
 */
class UITableView<T> : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    interface UITableViewDataSource {
        fun cellForRowAt(tableView: UITableView<*>, indexPath: IndexPath): UITableViewCell = cellForRow(tableView, indexPath)

        fun cellForRow(tableView: UITableView<*>, indexPath: IndexPath): UITableViewCell = this.tableView(tableView, indexPath)

        fun tableView(tableView: UITableView<*>, indexPath: IndexPath): UITableViewCell = tableView.dequeueReusableCell("", indexPath)
    }

    interface UITableViewDelegate {
        fun heightForRowAt(tableView: UITableView<*>, indexPath: IndexPath_heightForRowAt): Float = heightForRow(tableView, indexPath)

        fun heightForRow(tableView: UITableView<*>, indexPath: IndexPath_heightForRowAt): Float = this.tableView(tableView, indexPath)

        fun tableView(tableView: UITableView<*>, indexPath: IndexPath_heightForRowAt): Float = 44f

        fun didSelectRowAt(tableView: UITableView<*>, indexPath: IndexPath_didSelectRowAt) = didSelectRow(tableView, indexPath)

        fun didSelectRow(tableView: UITableView<*>, indexPath: IndexPath_didSelectRowAt) = this.tableView(tableView, indexPath)

        fun tableView(tableView: UITableView<*>, indexPath: IndexPath_didSelectRowAt) {}

        fun didDeselectRowAt(tableView: UITableView<*>, indexPath: IndexPath_didDeselectRowAt) = didDeselectRow(tableView, indexPath)

        fun didDeselectRow(tableView: UITableView<*>, indexPath: IndexPath_didDeselectRowAt) = this.tableView(tableView, indexPath)

        fun tableView(tableView: UITableView<*>, indexPath: IndexPath_didDeselectRowAt) {}

        /** The row to select instead of the tapped one, or null to select none. */
        fun willSelectRowAt(tableView: UITableView<*>, indexPath: IndexPath_willSelectRowAt): IndexPath? = willSelectRow(tableView, indexPath)

        fun willSelectRow(tableView: UITableView<*>, indexPath: IndexPath_willSelectRowAt): IndexPath? = this.tableView(tableView, indexPath)

        fun tableView(tableView: UITableView<*>, indexPath: IndexPath_willSelectRowAt): IndexPath? = indexPath as IndexPath

        /** A row that may not be highlighted ignores taps. */
        fun shouldHighlightRowAt(tableView: UITableView<*>, indexPath: IndexPath_shouldHighlightRowAt): Boolean = this.tableView(tableView, indexPath)

        fun tableView(tableView: UITableView<*>, indexPath: IndexPath_shouldHighlightRowAt): Boolean = true

        /** While editing, only rows that can be edited are selected. */
        fun canEditRowAt(tableView: UITableView<*>, indexPath: IndexPath_canEditRowAt): Boolean = canEditRow(tableView, indexPath)

        fun canEditRow(tableView: UITableView<*>, indexPath: IndexPath_canEditRowAt): Boolean = this.tableView(tableView, indexPath)

        fun tableView(tableView: UITableView<*>, indexPath: IndexPath_canEditRowAt): Boolean = true

        fun viewForHeaderInSection(tableView: UITableView<*>, section: Integer_viewForHeaderInSection): UITableViewCell? = this.tableView(tableView, section)

        fun tableView(tableView: UITableView<*>, section: Integer_viewForHeaderInSection): UITableViewCell? = null

        fun heightForHeaderInSection(tableView: UITableView<*>, section: Integer_heightForHeaderInSection): Float = this.tableView(tableView, section)

        fun tableView(tableView: UITableView<*>, section: Integer_heightForHeaderInSection): Float = 0f
    }

    class Integer_viewForHeaderInSection(val value: Int)

    class Integer_heightForHeaderInSection(val value: Int)

    enum class SelectionStyle {
        none,
        default,
        gray
    }

    enum class ScrollPosition {
        none,
        top,
        middle
    }

    enum class RowAnimation {
        none,
        fade,
        automatic
    }

    /**
     * Wraps one row item; key is its flat index over all sections (see makeKey) and isFlagged
     * marks it selected.
     */
    inner class DataWrapper<E>(val item: E, val key: Int, animated: Boolean) {
        var isFlagged = false

        init {
            CommonUtility.runOnUiThread(DataWrapperCheck(key, animated, this@UITableView, this))
        }
    }

    class TableData(val sections: List<List<UITableView<*>.DataWrapper<*>>>)

    /**
     * A scroll that waits for the next layout, which gives it the visible range. With
     * ScrollPosition.none it scrolls only when the row is not visible.
     */
    inner class PendingScroll(private val position: Int, private val scrollPosition: ScrollPosition, private val animated: Boolean) {
        var firstVisiblePosition = RecyclerView.NO_POSITION
        var lastVisiblePosition = RecyclerView.NO_POSITION

        fun execute() {
            val view = recyclerView ?: return
            val layoutManager = view.layoutManager as? LinearLayoutManager ?: return
            when (scrollPosition) {
                ScrollPosition.none -> if (position !in firstVisiblePosition..lastVisiblePosition) {
                    if (animated) view.smoothScrollToPosition(position) else view.scrollToPosition(position)
                }
                ScrollPosition.top -> layoutManager.scrollToPositionWithOffset(position, 0)
                ScrollPosition.middle -> {
                    val rowHeight = layoutManager.findViewByPosition(position)?.height ?: 0
                    layoutManager.scrollToPositionWithOffset(position, (view.height - rowHeight) / 2)
                }
            }
        }
    }

    var recyclerView: RecyclerView? = null
    lateinit var layoutListener: ViewTreeObserver.OnGlobalLayoutListener
    var pendingScroll: PendingScroll? = null

    val delegate: UITableViewDelegate
    val dataSource: UITableViewDataSource
    private val creator: (ViewGroup, Int) -> UITableViewCell

    val cellFactories = HashMap<Int, (ViewGroup) -> UITableViewCell>()

    /** The view type of a row: the key its cell factory is registered under. */
    var reusableIdentifierProvider: (IndexPath) -> Int = CellTypeSelector
    private var itemIdProvider: ((IndexPath) -> Int)? = null

    var tableData: TableData? = null

    /** The key of the row to scroll to and mark when rows are rebuilt, or -1. */
    var focusIndex = -1

    /** The key of the row to scroll to and unmark when there is no focus, or -1. */
    var defaultIndex = -1

    var allowsMultipleSelection = false
    var allowsMultipleSelectionDuringEditing = false
    var isEditing = false
        set(value) {
            field = value
            reloadData()
        }
    var selectionEnabled = true
    private val scrollController = ScrollController()
    var isUserInteractionEnabled = true
        set(value) {
            field = value
            scrollController.interceptBlocked = value
        }

    private val selections = PublishSubject.create<IndexPath>()

    /** The rows the user selects, as they are selected. */
    val itemSelected: Observable<IndexPath> = selections

    /** The cell being bound; the data source's dequeue calls hand it back. */
    private var boundCell: UITableViewCell? = null

    val isReady: Boolean
        get() = tableData != null && recyclerView?.adapter === this

    val isAttached: Boolean
        get() = recyclerView?.isAttachedToWindow == true

    constructor(recyclerView: RecyclerView?, delegate: UITableViewDelegate, dataSource: UITableViewDataSource,
                cellProvider: ((ViewGroup, Int) -> UITableViewCell)?, sections: List<List<T>>) : super() {
        this.delegate = delegate
        this.dataSource = dataSource
        this.creator = cellProvider ?: CellCreator(this)
        tableData = TableData(wrap(sections, false))
        recyclerView?.let { attachRecyclerView(it) }
    }

    // One section of items. Both lists erase to List on the JVM, so the unused last parameter gives
    // this constructor a signature of its own; callers leave it out.
    constructor(recyclerView: RecyclerView?, delegate: UITableViewDelegate, dataSource: UITableViewDataSource,
                cellProvider: ((ViewGroup, Int) -> UITableViewCell)?, items: List<T>, @Suppress("UNUSED_PARAMETER") flat: Unit = Unit) :
            this(recyclerView, delegate, dataSource, cellProvider, listOf(items))

    /**
     * Shows the table in the view; a table made before its view is attached here. A table moved to
     * a new view binds its rows again, which scrolls to the focused row.
     */
    fun attachRecyclerView(view: RecyclerView?) {
        view ?: return
        val moved = recyclerView != null && recyclerView !== view
        val old = recyclerView
        old?.removeOnItemTouchListener(scrollController)
        if (moved && old?.adapter === this) old?.adapter = null
        recyclerView = view
        layoutListener = RecyclerLayoutListener(view, this)
        view.addOnItemTouchListener(scrollController)
        view.adapter = this
        if (moved && tableData != null) {
            ReBindAction(this).invoke()
        }
    }

    private fun wrap(sections: List<*>, animated: Boolean): List<List<DataWrapper<*>>> =
        sections.mapIndexed { section, rows ->
            (rows as List<*>).mapIndexed { row, item -> DataWrapper(item, makeKey(sections, IndexPath(row, section)), animated) }
        }

    // Registration of cell factories by view type

    fun register(viewType: Int, factory: (ViewGroup) -> UITableViewCell) {
        cellFactories[viewType] = factory
    }

    fun registerCell(viewType: Int, factory: (ViewGroup) -> UITableViewCell) = register(viewType, factory)

    fun registerCellType(viewType: Int, factory: (ViewGroup) -> UITableViewCell) = register(viewType, factory)

    fun registerCellFactory(viewType: Int, factory: (ViewGroup) -> UITableViewCell) = register(viewType, factory)

    fun registerHeaderView(viewType: Int, factory: (ViewGroup) -> UITableViewCell) = register(viewType, factory)

    fun setCellTypeProvider(provider: (IndexPath) -> Int) {
        reusableIdentifierProvider = provider
    }

    /** Ids for the rows, which getItemId hands out. */
    fun setItemIdProvider(provider: (IndexPath) -> Int) {
        itemIdProvider = provider
    }

    // Data

    /** Binds all rows again. */
    fun reloadData() {
        // A reload from another thread (a parameter's change told on the MIDI thread) runs on the main thread, as
        // reloadData(items) does.
        if (!CommonUtility.isOnMainThread) return CommonUtility.runOnUiThread { reloadData() }
        // While the list lays its rows out (a row's field losing the focus there ends an edit, and the edit's end
        // reloads) the reload waits for the layout's end, as UIKit's reload may come at any time.
        val view = recyclerView
        if (view != null && view.isComputingLayout) view.post { notifyDataSetChanged() } else notifyDataSetChanged()
    }

    /** Replaces the rows: a list of lists gives the sections, any other list is section 0. */
    fun reloadData(items: List<*>) {
        val sections = if (items.isNotEmpty() && items.all { it is List<*> }) items else ReloadDataList(ArrayList(items))
        CommonUtility.runOnUiThread(SwapAction(this, wrap(sections, false), false))
    }

    fun updateItems(items: List<*>) = reloadData(items)

    fun resetState() {
        boundCell = null
        notifyDataSetChanged()
    }

    fun reloadRows(indexPaths: List<IndexPath>, animation: RowAnimation) {
        indexPaths.forEach { notifyItemChanged(positionOf(it)) }
    }

    fun deleteRows(indexPaths: List<IndexPath>, animation: RowAnimation) {
        val data = tableData ?: return
        val sections = data.sections.mapIndexed { section, rows ->
            rows.filterIndexed { row, _ -> IndexPath(row, section) !in indexPaths }
        }
        CommonUtility.runOnUiThread(SwapAction(this, sections, false))
    }

    fun beginUpdates() {}

    fun endUpdates() = notifyDataSetChanged()

    /** The row's flat index over all sections, headers not counted. */
    fun makeKey(sections: List<*>, indexPath: IndexPath): Int =
        (0 until indexPath.section).sumOf { (sections[it] as List<*>).size } + indexPath.row

    /**
     * The index path of an adapter position, in which row 0 of each section is its header and the
     * data rows start at 1. A position past the end gives IndexPath(0, 0).
     */
    fun indexPathForPosition(sections: List<List<*>>, position: Int): IndexPath {
        var start = 0
        for ((section, rows) in sections.withIndex()) {
            if (position < start + rows.size + 1) {
                return IndexPath(position - start, section)
            }
            start += rows.size + 1
        }
        return IndexPath(0, 0)
    }

    fun toDataIndexPath(indexPath: IndexPath) = IndexPath(indexPath.row - 1, indexPath.section)

    private fun positionOf(indexPath: IndexPath): Int {
        val sections = tableData?.sections ?: return RecyclerView.NO_POSITION
        return (0 until indexPath.section).sumOf { sections[it].size + 1 } + indexPath.row + 1
    }

    private fun headerPosition(section: Int): Int = positionOf(IndexPath(-1, section))

    private fun wrapper(indexPath: IndexPath): UITableView<*>.DataWrapper<*>? =
        tableData?.sections?.getOrNull(indexPath.section)?.getOrNull(indexPath.row)

    // Cells

    /**
     * The cell for a row: while the row is bound, the cell being bound; else the row's visible
     * cell, or a new one.
     */
    fun dequeueReusableCell(identifier: String, indexPath: IndexPath): UITableViewCell =
        boundCell ?: cellForRow(indexPath) ?: creator(recyclerView!!, reusableIdentifierProvider(indexPath))

    fun dequeueCell(reuseIdentifier: String, indexPath: IndexPath): UITableViewCell = dequeueReusableCell(reuseIdentifier, indexPath)

    /** The header cell of a section, the one being bound while it is. */
    fun dequeueReusableHeaderView(section: Int): UITableViewCell =
        boundCell ?: recyclerView?.findViewHolderForAdapterPosition(headerPosition(section)) as? UITableViewCell
        ?: creator(recyclerView!!, 0)

    /** The visible cell of a row, or null. */
    fun cellForRow(indexPath: IndexPath): UITableViewCell? =
        recyclerView?.findViewHolderForAdapterPosition(positionOf(indexPath)) as? UITableViewCell

    fun cellAt(indexPath: IndexPath): UITableViewCell? = cellForRow(indexPath)

    /** The visible row cells, headers left out. */
    fun visibleCells(): List<UITableViewCell> {
        val view = recyclerView ?: return emptyList()
        return (0 until view.childCount).mapNotNull { view.getChildViewHolder(view.getChildAt(it)) as? UITableViewCell }
            .filter { indexPathForCell(it) != null }
    }

    fun indexPathForCell(cell: UITableViewCell): IndexPath? {
        val sections = tableData?.sections ?: return null
        val position = cell.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return null
        val path = indexPathForPosition(sections, position)
        return if (path.row == 0) null else toDataIndexPath(path)
    }

    fun indexPathFor(cell: UITableViewCell): IndexPath? = indexPathForCell(cell)

    // Selection

    private val allowsMultiple: Boolean
        get() = allowsMultipleSelection || (isEditing && allowsMultipleSelectionDuringEditing)

    /** The selected rows in order, or null when none is selected. */
    fun indexPathsForSelectedRows(): List<IndexPath>? {
        val sections = tableData?.sections ?: return null
        return sections.flatMapIndexed { section, rows ->
            rows.mapIndexedNotNull { row, wrapper -> if (wrapper.isFlagged) IndexPath(row, section) else null }
        }.takeUnless { it.isEmpty() }
    }

    fun selectedIndexPaths(): List<IndexPath>? = indexPathsForSelectedRows()

    fun indexPathForSelectedRow(): IndexPath? = indexPathsForSelectedRows()?.first()

    /** Selects a row without telling the delegate. */
    fun selectRow(indexPath: IndexPath, animated: Boolean, scrollPosition: ScrollPosition = ScrollPosition.none) {
        if (!allowsMultiple) clearSelection()
        val wrapper = wrapper(indexPath) ?: return
        wrapper.isFlagged = true
        focusIndex = wrapper.key
        notifyItemChanged(positionOf(indexPath))
        if (scrollPosition != ScrollPosition.none) {
            scrollToRow(indexPath, scrollPosition, animated)
        }
    }

    /** Deselects a row without telling the delegate. */
    fun deselectRow(indexPath: IndexPath, animated: Boolean) {
        val wrapper = wrapper(indexPath) ?: return
        wrapper.isFlagged = false
        if (focusIndex == wrapper.key) focusIndex = -1
        notifyItemChanged(positionOf(indexPath))
    }

    fun clearSelection() {
        indexPathsForSelectedRows()?.forEach { deselectRow(it, false) }
    }

    private fun rowTapped(position: Int) {
        val sections = tableData?.sections ?: return
        if (!isUserInteractionEnabled || !selectionEnabled || position == RecyclerView.NO_POSITION) return
        val tapped = indexPathForPosition(sections, position).takeIf { it.row != 0 }?.let { toDataIndexPath(it) } ?: return
        if (!delegate.shouldHighlightRowAt(this, tapped)) return
        if (isEditing && !delegate.canEditRowAt(this, tapped)) return
        val indexPath = delegate.willSelectRowAt(this, tapped) ?: return
        if (allowsMultiple && wrapper(indexPath)?.isFlagged == true) {
            deselectRow(indexPath, true)
            delegate.didDeselectRowAt(this, indexPath)
            return
        }
        if (!allowsMultiple) {
            indexPathsForSelectedRows()?.filter { it != indexPath }?.forEach {
                deselectRow(it, true)
                delegate.didDeselectRowAt(this, it)
            }
        }
        selectRow(indexPath, true)
        delegate.didSelectRowAt(this, indexPath)
        selections.onNext(indexPath)
    }

    // Scrolling

    fun scrollToRow(at: IndexPath, scrollPosition: ScrollPosition = ScrollPosition.none, animated: Boolean = true) {
        val view = recyclerView ?: return
        pendingScroll = PendingScroll(positionOf(at), scrollPosition, animated)
        view.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        view.requestLayout()
    }

    fun scrollToRow(at: IndexPath, animated: Boolean, position: ScrollPosition = ScrollPosition.none) =
        scrollToRow(at, position, animated)

    // RecyclerView.Adapter

    override fun getItemCount(): Int = tableData?.sections?.sumOf { it.size + 1 } ?: 0

    override fun getItemViewType(position: Int): Int {
        val path = indexPathForPosition(tableData!!.sections, position)
        return if (path.row == 0) 0 else reusableIdentifierProvider(toDataIndexPath(path))
    }

    override fun getItemId(position: Int): Long {
        val provider = itemIdProvider ?: return RecyclerView.NO_ID
        val path = indexPathForPosition(tableData!!.sections, position)
        return if (path.row == 0) RecyclerView.NO_ID else provider(toDataIndexPath(path)).toLong()
    }

    /** A cell the table makes is woken up once (awakeFromNib), as UIKit does for a cell loaded from its nib. */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        creator(parent, viewType).also { it.awakeFromNib() }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cell = holder as UITableViewCell
        val path = indexPathForPosition(tableData!!.sections, position)
        boundCell = cell
        try {
            if (path.row == 0) {
                val header = delegate.viewForHeaderInSection(this, Integer_viewForHeaderInSection(path.section))
                val height = delegate.heightForHeaderInSection(this, Integer_heightForHeaderInSection(path.section))
                setHeight(cell, if (header == null) 0f else height)
            } else {
                val indexPath = toDataIndexPath(path)
                dataSource.cellForRowAt(this, indexPath)
                setHeight(cell, if (cell.visible) delegate.heightForRowAt(this, indexPath) else 0f)
                cell.isSelected = wrapper(indexPath)?.isFlagged == true
                cell.itemView.setOnClickListener { rowTapped(holder.bindingAdapterPosition) }
            }
        } finally {
            boundCell = null
        }
    }

    /** Sizes a row to a height in dp; a row of height 0 is hidden, one of -1 (automatic) takes its content's height. */
    private fun setHeight(cell: UITableViewCell, height: Float) {
        val params = cell.itemView.layoutParams ?: RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
        params.height = if (height < 0f) ViewGroup.LayoutParams.WRAP_CONTENT else Math.round(CommonUI.dpToPx(cell.itemView.context, height))
        cell.itemView.layoutParams = params
        cell.itemView.visibility = if (height != 0f) View.VISIBLE else View.GONE
    }
}
