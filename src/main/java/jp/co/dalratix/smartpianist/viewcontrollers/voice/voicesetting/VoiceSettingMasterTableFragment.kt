/*
 * Builds a master/detail settings menu whose rows depend on the device spec. onPrepareLayout picks
 * the menu list (octave and mixer when part on/off layers are supported, otherwise reverb only),
 * keeps it in menus and builds one section of icon and text rows in the same order. Because
 * positions in menus and in that section line up, createDetailFragment can map a selected row back
 * to its enum case and detail fragment. didSelectRowAt stores the chosen row under
 * Pid.VOICE_SETTING_MENU_INDEX, the same Pid defaultIndexPath passes to L5 to get its row.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.voice.voicesetting

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.FragmentVoiceSettingMasterTableBinding
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingMenuData
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingMenuFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_didSelectRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell
import jp.co.dalratix.smartpianist.viewcontrollers.mixer.VoiceMixerFragment
import jp.co.dalratix.smartpianist.viewcontrollers.voice.voicesetting.octave.OctaveFragment
import jp.co.dalratix.smartpianistcore.spec.PartOnOffLayerAbility

class VoiceSettingMasterTableFragment : SettingMenuFragment<SettingMenuData>() {
    lateinit var binding: FragmentVoiceSettingMasterTableBinding

    /**
     * Index i matches row i of the single section, which createDetailFragment relies on; empty
     * until onPrepareLayout assigns it.
     */
    private var menus: List<VoiceSettingMenu> = emptyList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layout = inflater.inflate(R.layout.fragment_voice_setting_master_table, container, false)
        binding = FragmentVoiceSettingMasterTableBinding.bind(layout)

        return layout
    }

    override fun viewDidLoad() {

        dualPane = CommonUtility.isAppInBackground

        detailContainerId = 2131296680

        super.viewDidLoad()

        setTitle(Localize.getMessage(R.string.audio_setting))

        // TableView
        tableView = UITableView(
            binding.tableList,
            this,
            this,
            { parent, _ ->
                val view: View = LayoutInflater.from(parent.context).run {
                    // Each row inflates master_tableviewcell without attaching it to the parent,
                    // leaving placement to the table.
                    inflate(R.layout.master_tableviewcell, parent, false)
                }
                UITableViewCell(view)
            },
            sections
        )

        // "閉じる"ボタン
        settingsButton = binding.placeholderView.findViewById(R.id.closeButton)
        // Hides the placeholder image and reuses the placeholder's close button and title for this
        // screen.
        binding.placeholderView.findViewById<ImageView>(R.id.image).visibility = View.GONE
        settingsButton?.text = Localize.getMessage(R.string.close)
        binding.placeholderView.findViewById<TextView>(R.id.title).text = title
    }

    override fun onPrepareLayout() {
        val spec = DependencySetup.shared.appStateStore.current.spec

        // メニュー項目取得
        val menuItems = if (spec.partOnOffLayerAbility == PartOnOffLayerAbility.yes) {
            listOf(
                VoiceSettingMenu.octave,
                VoiceSettingMenu.mixer
            )
        } else {
            listOf(
                VoiceSettingMenu.reverb
            )
        }
        menus = menuItems

        // データソース作成
        sections = mutableListOf(
            menuItems.map { it ->
                when (it) {
                    VoiceSettingMenu.octave -> {
                        SettingMenuData(
                            R.drawable.menuicons_common01,
                            it.uiTextId!!
                        )
                    }
                    VoiceSettingMenu.mixer -> {
                        SettingMenuData(
                            R.drawable.menuicons_common02,
                            it.uiTextId!!
                        )
                    }
                    VoiceSettingMenu.reverb -> {
                        SettingMenuData(
                            R.drawable.iconvoiceindex,
                            it.uiTextId!!
                        )
                    }
                }
            }
        )

    }

    override fun defaultIndexPath(): IndexPath {
        // The section is always 0 because only one section is built; the row is the Int cast of
        // what L5 returns for the Pid that didSelectRowAt writes.
        val index = MediaSessionCompat.L5(parameterStorage, Pid.VOICE_SETTING_MENU_INDEX)
        return IndexPath(index as Int, 0)
    }

    override fun createDetailFragment(indexPath: IndexPath): CommonFragment? {
        // The row indexes menus directly, so it has to lie within the list built by
        // onPrepareLayout.
        val menu = menus[indexPath.row]

        // The when is exhaustive over VoiceSettingMenu, so a new enum case needs a branch here and
        // in onPrepareLayout.
        val fragment = when (menu) {
            VoiceSettingMenu.octave -> {
                val aView = OctaveFragment()
                aView
            }
            VoiceSettingMenu.mixer -> {
                val aView = VoiceMixerFragment()
                aView
            }
            VoiceSettingMenu.reverb -> {
                val aView = VoiceSettingReverbFragment()
                aView
            }
        }

        // The title is the result of t1 for this menu case; the !! throws if that result is null.
        fragment.setTitle(MediaSessionCompat.t1(menu)!!)

        return fragment
    }

    /**
     * Close button handler: dismisses this menu with animation and no completion callback.
     */
    fun onCloseClick(sender: View) {
        val animated = true
        dismiss(animated, null)
    }

    override fun didSelectRowAt(tableView: UITableView<*>, indexPath: IndexPath_didSelectRowAt) {
        // Base selection handling runs first, then the row is saved under the Pid that
        // defaultIndexPath uses.
        super.didSelectRowAt(tableView, indexPath)

        // 選択されたindexPathを保存する
        parameterStorage.set(Pid.VOICE_SETTING_MENU_INDEX, (indexPath as IndexPath).row)
    }
}
