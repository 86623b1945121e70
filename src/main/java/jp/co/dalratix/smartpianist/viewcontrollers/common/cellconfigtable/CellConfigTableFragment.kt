/*
 * Shows sections of CellConfig rows in a UITableView that wraps a RecyclerView, and hands each
 * per-row decision to the config at that IndexPath. setSectionConfigs registers the header and
 * cells, installs the item id and cell type providers, and posts a reload. viewDidLoad calls
 * populateViews, attaches the recycler, reloads and wires the close and Done buttons. An index
 * path with no config falls back to a blank cell, height -1, header height 0 or a null header.
 * Update triggers refresh as soon as they are added and are closed when cleared.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import java.io.Closeable
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.FragmentCellConfigTableBinding
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_didSelectRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_heightForRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewController
import jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells.SectionHeaderView

// セル設定の一覧をテーブルとして並べて表示するFragment
open class CellConfigTableFragment : UITableViewController<CellConfig>(), VisibleCellUpdatable {
    companion object {}

    /**
     * Only assignSectionConfigs writes this list; every row and header lookup indexes into it by
     * section, then row.
     */
    var sectionConfigs : List<SectionConfigurable> = emptyList()
        private set
    var showDoneButton = false
    /**
     * Called with this fragment when the close icon or the Done button is tapped; if null, those
     * taps do nothing.
     */
    var onLoadCallback: ((CellConfigTableFragment) -> Unit)? = null
    /**
     * Row that scrollToPendingPath scrolls to the middle of the table; null means no scroll.
     */
    var pendingPath: IndexPath? = null
    var hasAppeared = false
    /** Runs each time the table has appeared. */
    var onAppearedHandler: (() -> Unit)? = null
    var hasScrolled = false
    // 実体は UITableView(recyclerView)
    var tableView2 : UITableView<CellConfig>? = null
    lateinit var rootView: View
    private lateinit var binding: FragmentCellConfigTableBinding
    var recyclerView: RecyclerView? = null

    /**
     * Runs before any view exists, so recyclerView is still null here; viewDidLoad attaches the
     * real recycler later.
     */
    init {
        CommonUtility.runOnMainThreadBlocking {
            tableView2 = UITableView(recyclerView, this, this, null, emptyList())
        }
    }

    /**
     * Reads and writes the same table as tableView2, which the methods below dereference with !!.
     */
    override var tableView: UITableView<CellConfig>?
        get() = tableView2
        set(value) {
            tableView2 = value
        }

    private var viewCache = mutableMapOf<Int, View>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_cell_config_table, container, false)
        // 背景タッチを拾ってビューから抜けられないようにしておく
        rootView.isClickable = true

        binding = FragmentCellConfigTableBinding.bind(rootView)

        recyclerView = binding.cellConfigRecycler
        //header
        doneButton = binding.dividerView.findViewById<TextView>(R.id.tv_save)!!

        return rootView
    }

    /**
     * A disappearance is ignored. On an appearance the handler runs before hasAppeared is set, so
     * on the first appearance the handler still sees false.
     */
    open fun onAppearanceChanged(appeared: Boolean) {
        if (!appeared) return
        onAppearedHandler?.invoke()
        hasAppeared = true
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    fun invokeOnLoadCallback() {
        onLoadCallback?.invoke(this)
    }

    private var updateTriggers = mutableListOf<TableUpdateTrigger>()

    /**
     * The trigger refreshes once right away, through a weak reference to this fragment, and is
     * kept until clearUpdateTriggers.
     */
    open fun addUpdateTrigger(trigger: TableUpdateTrigger) {
        trigger.refreshCells(WeakReference(this))
        updateTriggers.add(trigger)
    }

    /**
     * Closes only the triggers that implement Closeable, then drops them all and resets
     * isViewLoaded.
     */
    open fun clearUpdateTriggers() {
        updateTriggers.mapNotNull { (it as? Closeable) }.forEach {
            it.close()
        }
        updateTriggers.clear()
        isViewLoaded = false
    }

    /**
     * Builds the screen's header and its sections (setSectionConfigs); a screen overrides it and
     * calls super first. Runs at the start of viewDidLoad, before the table is attached and filled.
     */
    open fun populateViews() {}

    /**
     * populateViews must come first, because it is where a screen calls setSectionConfigs. The
     * sections are then read again and reloaded synchronously once the recycler is attached.
     */
    override fun viewDidLoad() {
        populateViews()
        isViewLoaded = true
        // 接続
        val sections = mutableListOf<List<CellConfig>>()
        sectionConfigs.forEach {
            sections.add(it.getCellConfigs())
        }
        tableView2!!.attachRecyclerView(recyclerView)
        tableView2!!.reloadData(sections)
        val activity = this.activity
        if (activity != null && activity is AppCompatActivity) {
            MediaSessionCompat.G4(activity, tableView2!!)
        }
        //header
        binding.dividerView.findViewById<TextView>(R.id.title).text = titleText

        binding.dividerView.findViewById<ImageView>(R.id.icon_close).visibility = View.VISIBLE
        binding.dividerView.findViewById<ImageView>(R.id.icon_close).setOnClickListener {
            invokeOnLoadCallback()
        }
        // Read only here, so it must be set before viewDidLoad runs.
        if (showDoneButton) {
            doneButton.visibility = View.VISIBLE
            doneButton.text = Localize.getMessage(R.string.done)
            doneButton.setOnClickListener { invokeOnLoadCallback() }
        }
        else {
            doneButton.visibility = View.GONE
        }
    }
    lateinit var doneButton: TextView

    /**
     * Registers header type 0 for every section, then gives each row config a weak back-reference
     * and lets it register its cells; calling it again registers everything again.
     */
    fun assignSectionConfigs(v: List<SectionConfigurable>) {
        sectionConfigs = v

        val registerHeaderBody = { parent: ViewGroup ->
            SectionHeaderView(LayoutInflater.from(parent.context).inflate(R.layout.header_view, parent, false))
        }
        tableView2!!.registerHeaderView(0, registerHeaderBody)

        sectionConfigs.forEach {
            it.getCellConfigs().forEach {
                it.setFragment(WeakReference(this))
                it.registerCells(tableView2!!)
            }
        }
    }

    /**
     * The providers capture the transformedData snapshot, so they keep reading it until the next
     * call, even if the configs return different lists later.
     */
    fun setSectionConfigs(newValue: List<SectionConfigurable>) {
        assignSectionConfigs(newValue)
        val transformedData = mutableListOf<List<CellConfig>>()
        sectionConfigs.forEach {
            transformedData.add(it.getCellConfigs())
        }
        tableView2!!.setItemIdProvider {
            transformedData[it.section][it.row].getItemId()
        }
        // Each row is made by the cell factory its config registered under its item id.
        tableView2!!.setCellTypeProvider { transformedData[it.section][it.row].getItemId() }
        // The providers are installed at once, but the reload is only posted to the UI thread.
        CommonUtility.runOnUiThread {
            tableView2?.reloadData(transformedData)
        }
    }

    /**
     * Checks both indices. For example, with 2 sections of 3 rows each, path (1,3) fails the row
     * check and returns null.
     */
    private fun getConfig(path: IndexPath): CellConfig? {
        if (sectionConfigs.size > path.section &&
                sectionConfigs[path.section].getCellConfigs().size > path.row) {
            return sectionConfigs[path.section].getCellConfigs()[path.row]
        }
        MediaSessionCompat.H(null, null, 0, 7)
        return null
    }

    /**
     * Until the table has appeared, every call scrolls again without setting hasScrolled. The
     * first call after the table appears scrolls and sets hasScrolled, and later calls do nothing.
     * The scroll is not animated.
     */
    open fun scrollToPendingPath() {
        if (!hasScrolled) {
            if (hasAppeared) {
                hasScrolled = true
            }
            pendingPath?.let {
                val tv = tableView2!!
                tv.scrollToRow(it, UITableView.ScrollPosition.middle, false)
            }
        }
    }

    /**
     * A config dequeues its own cell and then configures it. A path with no config yields a cell
     * wrapping an empty View, so the table still gets a cell.
     */
    override fun cellForRowAt(tableView: UITableView<*>, indexPath: IndexPath): UITableViewCell {
        val cellConfig: CellConfig? = getConfig(indexPath)
        var cell : UITableViewCell
        if (cellConfig != null) {
            cell = cellConfig.dequeueCell(tableView, indexPath)
            cellConfig.configure(cell, tableView, indexPath)
            return cell
        }
        MediaSessionCompat.H(null, null, 0, 7)
        cell = UITableViewCell(View(context))
        return cell
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * The visible argument is not used. On the UI thread this re-runs configure on each visible
     * cell whose index path resolves, and skips the others; it does nothing while detached from a
     * context.
     */
    override fun updateVisibility(visible: Boolean) {
        if (context == null)
            return
        CommonUtility.runOnUiThread {
            for (cell in tableView2!!.visibleCells()) {
                val indexPath = tableView2!!.indexPathForCell(cell) ?: continue
                val cellConfig: CellConfig? = getConfig(indexPath)
                cellConfig?.configure(cell, tableView2!!, indexPath)
            }
        }
    }

    override fun heightForRow(tableView: UITableView<*>, indexPath: IndexPath_heightForRowAt): Float {
        val cellConfig: CellConfig? = getConfig(indexPath as IndexPath)
        if (cellConfig != null) {
            return cellConfig.getRowHeight()
        }
        MediaSessionCompat.H(null, null, 0, 7)
        return -1.0f
    }

    /**
     * cellForRow may return null, for example for a row that is not shown. onSelect accepts null,
     * and the row is deselected with animation after it returns.
     */
    override fun didSelectRow(tableView: UITableView<*>, indexPath: IndexPath_didSelectRowAt) {
        val path = indexPath as IndexPath
        val cellConfig: CellConfig? = getConfig(path)
        if (cellConfig != null) {
            cellConfig.onSelect(tableView.cellForRow(path), tableView, path)
            tableView.deselectRow(path, true)
        } else {
            MediaSessionCompat.H(null, null, 0, 7)
        }
    }

    override fun heightForHeaderInSection(
        tableView: UITableView<*>,
        section: UITableView.Integer_heightForHeaderInSection
    ): Float {
        if (sectionConfigs.size > section.value) {
            return sectionConfigs[section.value].getSectionHeight(tableView)
        }
        MediaSessionCompat.H(null, null, 0, 7)
        return 0.0f
    }

    /**
     * Each SectionConfigurable builds its own header cell from the section index.
     */
    override fun viewForHeaderInSection(tableView: UITableView<*>, section: UITableView.Integer_viewForHeaderInSection): UITableViewCell? {
        if (sectionConfigs.size > section.value) {
            return sectionConfigs[section.value].getCellAt(tableView, section.value)
        }
        MediaSessionCompat.H(null, null, 0, 7)
        return null
    }
}
