/*
 * Shows style settings as a master list beside a detail container. onPrepareLayout builds one
 * section of icon-and-text rows from StyleSettingMenu, but only when the app spec reports
 * style-screen ability, and viewDidLoad gives that section list to a UITableView over the
 * binding's RecyclerView. A row selection goes to the base class first and is then stored under
 * STYLE_SETTING_MENU_INDEX in parameterStorage, which defaultIndexPath reads back. The lateinit
 * binding must be set in onCreateView before viewDidLoad runs, or reading it throws.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylesetting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.FragmentStyleSettingMasterTableBinding
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingMenuData
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingMenuFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.toStringAsLocalizedUiProtocol
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_didSelectRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell
import jp.co.dalratix.smartpianist.viewcontrollers.style.stylesetting.fingering.StyleSettingFingeringFragment
import jp.co.dalratix.smartpianist.viewcontrollers.style.stylesetting.mixer.StyleMixerFragment
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.spec.StyleScreenAbility

/** スタイル詳細設定 */
class StyleSettingMasterTableFragment : SettingMenuFragment<SettingMenuData>() {

    lateinit var binding: FragmentStyleSettingMasterTableBinding
    val lifeDetector = LifeDetector("StyleSettingMasterTableViewController")
    val titleId = 2131821840

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is inflated without attaching to the container, since the fragment manager
        // attaches the returned view.
        val rootView = inflater.inflate(R.layout.fragment_style_setting_master_table, container, false)
        binding = FragmentStyleSettingMasterTableBinding.bind(rootView)
        return rootView
    }

    override fun viewDidLoad() {
        dualPane = CommonUtility.isAppInBackground
        detailContainerId = 2131296680
        super.viewDidLoad()
        setTitle(Localize.getMessage(titleId))
        // This fragment is both delegate and data source. Every cell is inflated fresh from one
        // layout resource, and the cell provider ignores its second argument.
        tableView = UITableView(
            recyclerView = binding.recyclerView,
            delegate = this,
            dataSource = this,
            cellProvider = { parent, _ -> UITableViewCell(LayoutInflater.from(parent.context).inflate(2131493199, parent, false)) },
            sections = sections
        )
        settingsButton = binding.contentView.findViewById(R.id.button_settings)
        (binding.contentView.findViewById(R.id.backLabel) as ImageView).visibility = View.GONE
        settingsButton?.text = Localize.getMessage(2131821259)
        binding.contentView.findViewById<TextView>(R.id.title).text = titleText
    }

    override fun onPrepareLayout() {
        val appState = DependencySetup.shared.appStateStore.current
        val spec = appState.spec
        val settings = mutableListOf<StyleSettingMenu>()
        // Without style-screen ability, settings stays empty, so the table gets a single section
        // with no rows.
        if (spec.styleScreenAbility == StyleScreenAbility.yes) {
            StyleSettingMenu.values().forEach { settings.add(it) }
        }
        // Rows follow enum order: with ability yes, row 0 is fingering, row 1 style and row 2
        // mixer. createDetailFragment relies on this same order.
        sections = listOf(settings.map {
            val icon = when (it) {
                StyleSettingMenu.fingering -> 2131165681
                StyleSettingMenu.style -> 2131165387
                StyleSettingMenu.mixer -> 2131165970
            }
            SettingMenuData(icon, it.toStringAsLocalizedUiProtocol())
        })
    }

    enum class StyleSetting {
        fingering,
        style,
        mixer
    }

    /**
     * The stored value is cast to Int, which throws if the parameter holds null or another type.
     * The second IndexPath argument is always 0.
     */
    override fun defaultIndexPath(): IndexPath =
        IndexPath((parameterStorage[Pid.STYLE_SETTING_MENU_INDEX] as Int), 0)

    override fun createDetailFragment(indexPath: IndexPath): CommonFragment? {
        // The row maps straight to an enum ordinal, so row 2 gives mixer. A row outside 0 to 2
        // throws ArrayIndexOutOfBoundsException.
        val setting = StyleSettingMenu.values()[indexPath.row]
        val fragment = when (setting) {
            StyleSettingMenu.fingering -> StyleSettingFingeringFragment()
            StyleSettingMenu.style -> StyleSettingStyleFragment()
            StyleSettingMenu.mixer -> StyleMixerFragment()
        }
        // The !! throws NullPointerException if the localized text for the menu item is null.
        fragment.setTitle(setting.toStringAsLocalizedUiProtocol()!!)
        return fragment
    }

    fun onCloseClick(sender: View) { dismissFragment(true, null) }

    override fun didSelectRowAt(tableView: UITableView<*>, indexPath: IndexPath_didSelectRowAt) {
        super.didSelectRowAt(tableView, indexPath)
        // The row is stored after the base handling, so the next defaultIndexPath call returns it.
        // The cast throws if the selection object is not an IndexPath.
        parameterStorage[Pid.STYLE_SETTING_MENU_INDEX] = (indexPath as IndexPath).row
    }

}
