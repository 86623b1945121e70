package jp.co.dalratix.smartpianist.viewcontrollers.common.select

import android.view.View
import androidx.fragment.app.Fragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingMenuFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UISearchController
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UISearchControllerDelegate
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UISearchResultsUpdating

/**
 * セレクタのマスター画面の基底クラス。
 */
abstract class SelectMasterFragment<T>: SettingMenuFragment<T>(),
        UISearchControllerDelegate {

    /** 検索コントローラ。 */
    var searchController: UISearchController? = null
    val viewCache4 = mutableMapOf<Int, View>()

    /** Runs when the selector is closed. */
    var dismissCallback: (() -> Unit)? = null

    /** The screen that shows the master's bar items and search: the master itself. */
    val hostFragment: SelectMasterFragment<T> get() = this

    /** The transitions (enter, exit, pop enter, pop exit) of the screens the bar opens. */
    fun setRightBarItems(items: List<Int>) {
        animIds = items
    }

    /** Shows the search over the master. */
    fun showSearchController(controller: UISearchController, animated: Boolean, onPresented: () -> Unit) =
        present(controller, animated, onPresented)

    /** Reloads the list, then runs completion. */
    fun reloadWithCompletion(restoreSelection: Boolean, completion: (() -> Unit)?) {
        reloadAndRestoreSelection(restoreSelection)
        completion?.invoke()
    }

    /** 消去時のコールバックを呼び出す。 */
    open fun runDismissCallback(reverse: Boolean) {
        // The reverse flag is ignored; nothing happens when no callback is set.
        dismissCallback?.invoke()
    }

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
    }

    /** 検索コントローラが閉じられる直前に呼び出される。 */
    open fun willDismissSearchController(searchController: UISearchController) {
        // 検索バーのテキストが空なら何もしない。
            if (searchController.searchBar?.getText()?.isEmpty() != false) {
                // A null searchBar or null text also returns here, since null != false.
                return
            }

        // 現在の表示を消去する。
        dismissFragment(true) {}

    }

    /** Nothing to do before the search shows: its results fragment fills itself as it is typed into. */
    override fun onWillPresentSearch(searchController: UISearchController) {
    }

    override fun onDidDismissSearch(controller: UISearchController) {
    }


    /**
     * 検索を表示する。
     *
     * @param onCancel キャンセルされたら呼び出される。
     */
    fun <T> showSearchController(
            resultVC: T, onCancel: (() -> Unit)? = null)
            where T: Fragment, T: UISearchResultsUpdating {
        // 背景をクリアする。
        resultVC.view?.setBackgroundColor(UIColor.clear)
        // This fragment is the delegate, so its willDismissSearchController runs when the search
        // closes.
        searchController = UISearchController().apply {
            resultsFragment = resultVC
            this.onCancel = onCancel
            resultsUpdater = resultVC
            delegate = this@SelectMasterFragment
        }
        hostFragment.setRightBarItems(listOf(
                2130772010,
                2130772018,
                2130772010,
                2130772018))
        // Cannot be null here: it was assigned just above.
        hostFragment.showSearchController(searchController!!, animated = true,
                onPresented = {})
    }

    override fun viewDidLoad() {
        super.viewDidLoad()
    }

    /**
     * Empty, so nothing runs once for the master screen.
     */
    open fun runExecuteOnce() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only viewCache4 is cleared, after the base teardown.
        clearViewCache()
    }

    override fun clearViewCache() {
        viewCache4.clear()
    }
}
