/*
 * Base for a selector's detail screen, which pairs a cover-flow carousel with a table and supplies
 * table callbacks shared by all rows: a fixed height, highlightable and editable rows, and uniform
 * cell colours. Choosing an item in the carousel scrolls the carousel to that item, then passes
 * the path to onIndexPathChanged so the subclass can redraw. styleCarousel must run before
 * anything reads isCoverFlowVisible. tableView must be set before onVisibilityChanged or the
 * one-time scroll runs, because both dereference it without a check. Views in viewCache live only
 * as long as the view hierarchy and are dropped in onDestroyView.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.select

import android.view.View
import android.widget.LinearLayout
import jp.co.dalratix.smartpianist.model.global.datatype.CategoryDataInfo
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.CoverFlowLayoutDelegate
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.CarouselManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_canEditRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_didDeselectRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_didSelectRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_heightForRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_shouldHighlightRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_willSelectRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UICollectionView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UISplitViewController
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell

/**
 * セレクタの詳細画面の基底クラス。
 */
@Suppress("UNUSED_PARAMETER")
abstract class SelectDetailFragment<T>:
        CommonFragment(), CoverFlowLayoutDelegate, UITableView.UITableViewDataSource,
        UITableView.UITableViewDelegate {

    lateinit var coverFlowView: CarouselManager
    /**
     * Nullable, but read with !! in onVisibilityChanged and in the one-time scroll, so a subclass
     * must assign it before either runs.
     */
    var tableView: UITableView<T>? = null
    /**
     * Assigned only by styleCarousel; reading it earlier, through isCoverFlowVisible or
     * setCoverFlowVisible, throws because it is lateinit.
     */
    lateinit var coverFlowLayout: LinearLayout
    /**
     * Views keyed by Int, emptied by clearViewCache when the view is destroyed.
     */
    val viewCache = mutableMapOf<Int, View>()

    /** セルの高さ。 */
    val rowHeight = 54f

    /** 現在のカテゴリリスト */
    var categories = listOf<CategoryDataInfo>()

    /** CoverFlow で選択中のインデックスパス。 */
    open val coverFlowSelectedPath: IndexPath? get() = null

    /** 現在選択中のインデックスパス。 */
    open val currentIndexPath: IndexPath? get() = null

    override fun viewForHeaderInSection(
            view: UITableView<*>, section: UITableView.Integer_viewForHeaderInSection)
            : UITableViewCell? = super.viewForHeaderInSection(view, section)

    override fun heightForHeaderInSection(
            view: UITableView<*>, section: UITableView.Integer_heightForHeaderInSection)
            : Float = super.heightForHeaderInSection(view, section)

    /**
     * Every row may be highlighted; there is no per-row check.
     */
    override fun shouldHighlightRowAt(
            view: UITableView<*>, at: IndexPath_shouldHighlightRowAt): Boolean {
        return true
    }

    override fun willSelectRowAt(
            view: UITableView<*>, at: IndexPath_willSelectRowAt): IndexPath? {
        return super.willSelectRowAt(view, at)
    }

    /**
     * Empty here; a subclass overrides it to react to a row tap.
     */
    override fun didSelectRowAt(
            tableView: UITableView<*>, indexPath: IndexPath_didSelectRowAt) {}

    override fun didDeselectRowAt(
            tableView: UITableView<*>, indexPath: IndexPath_didDeselectRowAt) {}

    /** カバーフローが表示中かどうかを取得する。 */
    val isCoverFlowVisible: Boolean
        get() = coverFlowLayout.visibility == View.VISIBLE

    /**
     * The carousel is reloaded only while it is shown; the table is reloaded on every visibility
     * change.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        // 表示を更新する。
        if (isCoverFlowVisible) {
            coverFlowView.reloadData()
        }
        tableView!!.reloadData()
    }

    /**
     * Every row gets the same height, so a row's height never depends on its content.
     */
    override fun heightForRowAt(
            tableView: UITableView<*>, indexPath: IndexPath_heightForRowAt): Float {
        return rowHeight
    }

    /**
     * Returns a cell around a new, empty View; a subclass overrides this to supply real rows.
     */
    override fun cellForRowAt(
            tableView: UITableView<*>, indexPath: IndexPath): UITableViewCell {
        return UITableViewCell(View(requireContext()))
    }

    override fun canEditRowAt(
            view: UITableView<*>, at: IndexPath_canEditRowAt): Boolean = true

    /** CoverFlow 上で選択された。  */
    override fun onIndexPathSelected(indexPath: IndexPath) {
        // CoverFlow の選択状態を更新する。
        coverFlowView.scrollToItem(indexPath, true, UICollectionView.ScrollPosition.top)
        // 表示を更新する。
        onIndexPathChanged(indexPath)
    }

    /** CoverFlow でのインデックスパスが選択されたのでビューを更新する。 */
    open fun onIndexPathChanged(indexPath: IndexPath) {
    }

    /**
     * Only records that the view is loaded, which other code can check.
     */
    override fun viewDidLoad() {
        isViewLoaded = true
    }

    open fun runExecuteOnce() {
        // The first read of executeOnce runs its lazy block, which schedules the scroll work; the
        // block yields null, so this invoke itself does nothing, and later calls schedule nothing
        // again.
        executeOnce?.invoke()
    }

    /** 一度しか実行しない処理。 */
    private val executeOnce: (() -> Unit)? by lazy {
        CommonUtility.runOnUiThread {
            // The work happens only when the parent fragment is a UISplitViewController whose
            // splitViewController is set; otherwise the block does nothing.
            if ((parentFragment as? UISplitViewController)?.splitViewController != null) {
                if (isCoverFlowVisible) {
                    val coverFlowSelectedPath = coverFlowSelectedPath
                    if (coverFlowSelectedPath != null) {
                        // Without animation, the carousel jumps so that the selected item sits
                        // centred.
                        coverFlowView.scrollToItem(coverFlowSelectedPath, false,
                                UICollectionView.ScrollPosition.centeredHorizontally)
                    }
                }
                val currentIndexPath = currentIndexPath
                if (currentIndexPath != null) {
                    // The table scrolls first so that the row is laid out; cellAt can then return
                    // its cell to mark as selected.
                    tableView!!.scrollToRow(currentIndexPath, false, UITableView.ScrollPosition.middle)
                    val cell = tableView!!.cellAt(currentIndexPath)
                    cell?.isSelected = true
                }
            }
        }
        null
    }

    /** CoverFlow が表示されているかどうかを指定する。 */
    fun setCoverFlowVisible(coverFlowVisible: Boolean) {
        // GONE takes the carousel out of the layout, not just out of sight, and makes
        // isCoverFlowVisible false.
        coverFlowLayout.visibility = if (coverFlowVisible) View.VISIBLE else View.GONE
    }

    /** セルをスタイリングする。 */
    /** Takes the category carousel's layout as the cover flow, on the screen's background. */
    fun styleCarousel(layout: LinearLayout) {
        coverFlowLayout = layout
        layout.setBackgroundColor(AppColor.background)
    }

    /** Runs after the screen's views have been laid out, for a screen that places views by their size. */
    open fun viewDidLayoutSubviews() {}

    fun styleCell(cell: SelectTableViewCell) {
        // A label, thumbnail or other view the cell lacks is null and is skipped by the safe
        // calls.
        cell.backgroundColor = AppColor.cellBackgroundColor
        cell.titleLabel?.setTextColor(AppColor.titleColor)
        cell.subtitleLabel?.setTextColor(AppColor.subtitleColor)
        cell.lineColor = AppColor.separatorColor
        cell.thumbnailView?.setBackgroundColor(UIColor.clear)
    }

    override fun clearViewCache() = viewCache.clear()

    override fun onDestroyView() {
        super.onDestroyView()
        // The cache is cleared after the hierarchy is torn down, so views from the destroyed
        // hierarchy are not reused.
        clearViewCache()
    }
}
