/*
 * Shows the utility settings as a single-section table and opens a matching detail fragment for
 * the chosen row. onPrepareLayout builds the rows from the current spec and keeps the menu list in
 * utilityMenus. createDetailFragment relies on that list's order to map a row back to a menu. Each
 * selection saves its row in parameterStorage, and defaultIndexPath reads it back. Language-change
 * callbacks registered in viewDidLoad reload the table and title, and onStop unregisters them.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.FragmentUtilityMasterTableBinding
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.utility.AppLanguageController
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.MMDrawerMenu
import jp.co.dalratix.smartpianist.viewcontrollers.common.Menu
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingMenuData
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingMenuFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_didSelectRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell
import jp.co.dalratix.smartpianist.viewcontrollers.utility.keyboard.UtilityKeyboardTableFragment
import jp.co.dalratix.smartpianist.viewcontrollers.utility.mastereq.UtilityMasterEQFragment
import jp.co.dalratix.smartpianist.viewcontrollers.utility.mic.UtilityMicFragment
import jp.co.dalratix.smartpianist.viewcontrollers.utility.pedal.UtilityPedalFragment
import jp.co.dalratix.smartpianist.viewcontrollers.utility.simplepedal.SimplePedalFragment
import jp.co.dalratix.smartpianist.viewcontrollers.utility.sound.SoundSystemFragment
import jp.co.dalratix.smartpianist.viewcontrollers.utility.system.UtilitySystemFragment
import jp.co.dalratix.smartpianist.viewcontrollers.utility.transpose.UtilityTransposeFragment
import jp.co.dalratix.smartpianist.viewcontrollers.utility.tuning.UtilityMasterTuneFragment
import jp.co.dalratix.smartpianistcore.protocols.data.state.utility.UtilityMenu

class UtilityMasterTableFragment : SettingMenuFragment<SettingMenuData>() {
    /**
     * Set in onCreateView; viewDidLoad reads it, so the view must be created first or the lateinit
     * access throws.
     */
    lateinit var binding: FragmentUtilityMasterTableBinding

    private val lifeDetector = LifeDetector("UtilityMasterTableViewController")
    private val menu: Menu = MMDrawerMenu.shared
    /**
     * Kept in the same order as the rows in sections; filled by onPrepareLayout and indexed by row
     * in createDetailFragment.
     */
    private var utilityMenus: List<UtilityMenu> = arrayListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_utility_master_table, container, false)
        this.binding = FragmentUtilityMasterTableBinding.bind(rootView)
        return rootView
    }

    override fun viewDidLoad() {
        // Assigned before super.viewDidLoad() so that any base setup run there already sees this
        // container id.
        this.detailContainerId = 2131296680
        super.viewDidLoad()
        // The callbacks below hold only this weak reference, so they do not keep the fragment
        // alive and do nothing once it has been collected.
        val weakSelf = WeakReference(this)
        // The flag is cleared first and then passed on, so the settings button is hidden.
        this.showsSettingsButton = false
        this.updateSettingsButton(this.showsSettingsButton)
        this.setTitle(Localize.getMessage(R.string.L_2147))

        this.tableView = UITableView(
            recyclerView = binding.recyclerView,
            delegate = this,
            dataSource = this,
            cellProvider = { parent: ViewGroup, _: Int ->
                UITableViewCell(
                    LayoutInflater.from(parent.context).inflate(
                        2131493199,
                        parent,
                        false
                    )
                )
            },
            sections = sections
        )
        binding.contentView.findViewById<TextView>(R.id.title)
            .setText(this.titleText)
        binding.contentView.findViewById<ImageView>(R.id.button_homeItunes).visibility =
            View.GONE
        binding.contentView.findViewById<ImageButton>(R.id.button_livePomPomAgent).visibility =
            View.GONE
        // The remaining header button opens or closes the shared drawer menu.
        binding.contentView.findViewById<ImageView>(R.id.button_livePomPom).setOnClickListener {
            menu.toggle()
        }
        this.setTitle(Localize.getMessage(R.string.L_2147))
        // On a language change, rebuilds the rows through onPrepareLayout so that labels are read
        // again before the reload.
        AppLanguageController.handlers.addHandler(arrayOfNulls<Any>(0), this) {
            weakSelf.get()?.apply {
                this.setTitle(Localize.getMessage(R.string.L_2147))
                this.onPrepareLayout()
                // The selected row is read before reloadData and then scrolled to the top; with no
                // selection nothing is scrolled.
                val indexPath = tableView.indexPathForSelectedRow()
                tableView.reloadData()
                indexPath?.let {
                    tableView.scrollToRow(at = it, animated = false, scrollPosition = UITableView.ScrollPosition.top)
                }
            }
        }
        // The notification payload is ignored; the reload and retitle are posted to the UI thread
        // because they touch views.
        NotificationCenter.shared.addObserverFor(
            this, { obj: Bundle ->
                weakSelf.get()?.apply {
                    CommonUtility.runOnUiThread {
                        tableView.reloadData()
                        setTitle(Localize.getMessage(R.string.L_2147))
                    }
                }
            }, "AppLanguageChanged"
        )
    }

    override fun onStop() {
        // Removes both registrations made in viewDidLoad, so the shared notifier and handler list
        // stop calling into this fragment.
        NotificationCenter.shared.removeObserver(this)
        AppLanguageController.handlers.removeHandler(this)
        super.onStop()
    }

    override fun reloadAndRestoreSelection(restoreSelection: Boolean) {
        super.reloadAndRestoreSelection(restoreSelection)
        // Runs after the base reload, on the UI thread, to refresh the rows and the title.
        CommonUtility.runOnUiThread {
            tableView.reloadData()
            setTitle(Localize.getMessage(R.string.L_2147))
        }
    }

    override fun onPrepareLayout() {
        // The menu list depends on the spec in the current app state, so the rows can differ from
        // one spec to another.
        val spec = DependencySetup.shared.appStateStore.current.spec
        val menus = UtilityMenu.getArray(spec)
        utilityMenus = menus
        // One SettingMenuData per menu, in the same order as utilityMenus. For example, if
        // getArray returns [transpose, keyboard], row 1 shows the keyboard entry and opens
        // UtilityKeyboardTableFragment.
        val sections = menus.map { menu ->
            val menuImageId = when (menu) {
                UtilityMenu.transpose -> 2131165689
                UtilityMenu.keyboard -> 2131165683
                UtilityMenu.pedal -> 2131165686
                UtilityMenu.simplePedal -> 2131165686
                UtilityMenu.mic -> 2131165685
                UtilityMenu.soundSystem -> 2131165687
                UtilityMenu.system -> 2131165688
                UtilityMenu.tuning -> 2131165410
                UtilityMenu.masterEQ -> 2131165684
            }
            // The simple pedal entry shares the pedal's icon and label.
            val title = if (menu == UtilityMenu.simplePedal) UtilityMenu.pedal.label else menu.label
            // titleId carries the icon number picked above and titleKey carries the label key.
            SettingMenuData(
                titleId = menuImageId,
                titleKey = title
            )
        }
        // All rows go in a single section, which is why defaultIndexPath pairs the row with
        // SECTION_INDEX 0.
        this.sections = listOf(sections)
    }

    override fun defaultIndexPath(): IndexPath {
        // Reads the last row saved by didSelectRowAt. The cast throws if the stored value is
        // missing or is not an Int, and the row is not checked against the current menu count.
        val index =
            parameterStorage.get(Pid.UTILITY_SETTING_MENU_INDEX) as Int
        return IndexPath(index, SECTION_INDEX)
    }

    override fun createDetailFragment(indexPath: IndexPath): CommonFragment? {
        // Relies on utilityMenus matching the rows; a row outside the list throws
        // IndexOutOfBoundsException.
        val menu = utilityMenus[indexPath.row]
        // Neither this when nor the icon when in onPrepareLayout has an else branch, so a new
        // UtilityMenu value needs a case in both.
        val fragment = when (menu) {
            UtilityMenu.transpose -> {
                UtilityTransposeFragment()
            }

            UtilityMenu.keyboard -> {
                UtilityKeyboardTableFragment()
            }

            UtilityMenu.pedal -> {
                UtilityPedalFragment()
            }

            UtilityMenu.simplePedal -> {
                SimplePedalFragment()
            }

            UtilityMenu.mic -> {
                UtilityMicFragment()
            }

            UtilityMenu.soundSystem -> {
                SoundSystemFragment()
            }

            UtilityMenu.system -> {
                UtilitySystemFragment()
            }

            UtilityMenu.tuning -> {
                UtilityMasterTuneFragment()
            }
            UtilityMenu.masterEQ -> UtilityMasterEQFragment()
        }

        (fragment as? SettingDetailFragment)?.let { detailFragment ->
            detailFragment.navigationTitleKey = menu.label
            // Only a SettingDetailFragment gets a navigation title key and a title. The title is
            // set later on the UI thread through a weak reference and is skipped if the fragment
            // is gone by then.
            val weakFragment = WeakReference(detailFragment)
            CommonUtility.runOnUiThread {
                val fragment = weakFragment.get() ?: return@runOnUiThread
                fragment.setTitle(Localize.getMessage(menu.label))
            }
        }
        return fragment
    }

    override fun didSelectRowAt(tableView: UITableView<*>, indexPath: IndexPath_didSelectRowAt) {
        super.didSelectRowAt(tableView, indexPath)
        // Saves the row so that defaultIndexPath restores this selection; the cast assumes the
        // index path passed in is an IndexPath.
        parameterStorage.set(Pid.UTILITY_SETTING_MENU_INDEX, (indexPath as IndexPath).row)
    }

    companion object {
        private const val SECTION_INDEX = 0
    }
}
