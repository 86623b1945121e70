/*
 * Shows the drawer menu as a table whose rows come from HumbergerMenu.availableMenus for the
 * current instrument spec, and opens the tapped menu's main screen through MMDrawerMenu.
 * createView builds the UITableView with an empty list. Rows appear only once scrollToSelectedRow
 * subscribes to the app state store and pushes a new list, which is also stored in menus so that
 * cellForRow and the tap handler index the same list. Selection is switched on in
 * scrollToSelectedRow and off in viewWillDisappear and during navigation, and language changes
 * reload the rows.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.humbergermenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.withLatestFrom
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.MainActivity
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.FragmentHumbergermenutableBinding
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.parametercontroller.utility.AppLanguageController
import jp.co.dalratix.smartpianist.model.global.configtables.MainAppType
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.MMDrawerMenu
import jp.co.dalratix.smartpianist.viewcontrollers.common.Menu
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_didSelectRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_heightForRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewController

/**
 * ハンバーガーメニュービューのテーブルのフラグメント
 *
 */
class HumbergerMenuTableFragment : UITableViewController<HumbergerMenu>() {

    companion object {
        private const val ZERO = 0
    }

    private lateinit var binding: FragmentHumbergermenutableBinding
    private val cellReuseId: String = "HumbergerMenuTableViewCell_xib_id"
    private val disposables = CompositeDisposable()
    private val drawerMenu: Menu = MMDrawerMenu.shared
    /**
     * Backing list for every row lookup; only the state subscription replaces it, as a whole list.
     */
    private var menus: List<HumbergerMenu> = listOf()

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_humbergermenutable, container, false)
        binding = FragmentHumbergermenutableBinding.bind(view)

        // The items are a copy of menus at this moment, which is still empty on first creation;
        // later lists reach the table through reloadData(newMenus).
        tableView = UITableView(
            recyclerView = binding.menuList,
            delegate = this,
            dataSource = this,
            cellProvider = { parent, viewType ->
                val cellView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.tableviewcell_humbergermenu, parent, false)
                HumbergerMenuTableViewCell(cellView)
            },
            items = ArrayList(menus)
        )
        return view
    }

    override fun viewDidLoad() {
        super.viewDidLoad()

        // Held weakly so the global handler list does not keep this fragment alive; the handler is
        // removed again in onDestroyView.
        val weakReference = WeakReference(this)
        val languageChangeHandlers = AppLanguageController.handlers
        languageChangeHandlers.addHandler(this) {
            weakReference.get()?.tableView?.reloadData()
        }
    }

    override fun onDestroyView() {
        AppLanguageController.handlers.removeHandler(this)
        super.onDestroyView()
    }

    override fun viewDidDisappear() {
        // clear() rather than dispose() keeps the container usable, so the next
        // scrollToSelectedRow can add a fresh subscription to it.
        if (!disposables.isDisposed) {
            disposables.clear()
        }
        super.viewDidDisappear()
    }

    /** The rows follow the song's playback (as ConfigTableFragment's do). */
    fun onPlaybackChanged(playing: Boolean) {
        // The playing flag is ignored; each call just redraws the current rows.
        tableView?.reloadData()
    }

    override fun scrollToSelectedRow(animated: Boolean) {
        super.scrollToSelectedRow(animated)
        val weakRef = WeakReference(this)
        // Each call adds one subscription to disposables, and it lives until viewDidDisappear
        // clears it.
        val appState = DependencySetup.shared.appStateStore.observe()
        // Rebuild the menu only when the connected instrument type changes
        appState
            .map { it.connectionState }
            .distinctUntilChanged { val1, val2 -> val1.instrumentType == val2.instrumentType }
            .withLatestFrom(appState)
            .map { HumbergerMenu.availableMenus(it.second.spec) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { newMenus ->
                weakRef.get()?.let { fragment ->
                    fragment.menus = newMenus
                    // The first state received always passes distinctUntilChanged, so the table is
                    // filled then; a later state with the same instrumentType but a different spec
                    // is dropped and leaves the rows unchanged.
                    fragment.tableView?.reloadData(newMenus)
                }
            }
            .addTo(disposables)
        // Requires createView to have run first; tableView is null before that and !! throws.
        tableView!!.selectionEnabled = true
    }

    override fun viewWillDisappear(animated: Boolean) {
        val tableViewController = this
        // Taps stay off while the view is leaving; scrollToSelectedRow turns them back on.
        tableViewController.tableView!!.selectionEnabled = false
    }

    override fun tableView(tableView: UITableView<*>, indexPath: IndexPath_didSelectRowAt) {

        // This table and the config table found under configTableSubFragment both stay
        // unselectable until navigateTo's completion block re-enables them.
        tableView.selectionEnabled = false
        val mainActivity = activity as? MainActivity
        val menu = mainActivity?.supportFragmentManager?.findFragmentById(R.id.configTableSubFragment)
        val configTableFragment = menu as? ConfigTableFragment
        configTableFragment?.tableView?.selectionEnabled = false

        // The row indexes menus, the same list cellForRow draws from, so the tapped row and the
        // opened screen refer to the same entry.
        val viewController = createFragment(menus[(indexPath as IndexPath).row])
        drawerMenu.navigateTo(viewController, true) {
            tableView.scrollToRow(indexPath)
            tableView.selectionEnabled = true
            configTableFragment?.tableView?.selectionEnabled = true
        }
    }

    override fun cellForRow(tableView: UITableView<*>, indexPath: IndexPath): UITableViewCell {
        val cell = tableView.dequeueReusableCell(cellReuseId, indexPath)
        val customCell = cell as HumbergerMenuTableViewCell
        customCell.iconImageView.setImageDrawable(
            ContextCompat.getDrawable(
                context!!,
                when (menus[indexPath.row]) {
                    // The when has no else branch, so it compiles only while these four branches
                    // cover every HumbergerMenu case. context!! throws if the fragment is not
                    // attached.
                    HumbergerMenu.piano -> R.drawable.icon_voice
                    HumbergerMenu.voice -> R.drawable.icon_option
                    HumbergerMenu.style -> R.drawable.icon_info
                    HumbergerMenu.song -> R.drawable.icon_web
                }
            )
        )
        customCell.titleLabel.text = menuTitle(menus[indexPath.row])
        CommonUI.applyPlainCellStyle(cell)
        return cell
    }

    /** The main screen of the menu's app (the menus follow MainAppType's order). */
    private fun createFragment(menu: HumbergerMenu): CommonFragment =
        CommonUtility.createMainFragment(MainAppType.values()[menu.ordinal])

    /**
     * Throws if the menu has no uiTextId.
     */
    private fun menuTitle(menu: HumbergerMenu): String = Localize.getMessage(menu.uiTextId!!)

    /**
     * Every row has the same fixed height of 48.
     */
    override fun heightForRow(tableView: UITableView<*>, indexPath: IndexPath_heightForRowAt): Float = 48F
}
