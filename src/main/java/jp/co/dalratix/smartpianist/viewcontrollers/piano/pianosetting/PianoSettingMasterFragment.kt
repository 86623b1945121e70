/*
 * Builds and drives the master list of piano settings. onPrepareLayout picks menu items from the
 * device spec in the app state store, drops those the current piano voice cannot use, and turns
 * each into an icon, a text key and an enabled flag. didSelectRowAt refuses items that
 * MediaSessionCompat.E1 accepts while the controller's isVrmonOff value is false; otherwise it
 * stores the item's ordinal under Pid.PIANO_SETTING_MENU_INDEX and hands the row to the base
 * class, which opens the fragment from createDetailFragment. menuList and sections[0] share row
 * order, so one row number indexes both.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.piano.pianosetting

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.FragmentPianoSettingMasterBinding
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.model.managers.manageparameters.setWithDefaultType
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.piano.EnableFunctionWithInstrument
import jp.co.dalratix.smartpianist.parametercontroller.piano.PianoController
import jp.co.dalratix.smartpianist.parametercontroller.piano.PianoControllerDelegate
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingMenuData
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingMenuFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_didSelectRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.state.piano.PianoSettingMenu
import jp.co.dalratix.smartpianistcore.spec.APVOnOffAbility
import jp.co.dalratix.smartpianistcore.spec.BrightnessMainAbility
import jp.co.dalratix.smartpianistcore.spec.DamperResonanceOnOffAbility
import jp.co.dalratix.smartpianistcore.spec.EachKeyTuneAbility
import jp.co.dalratix.smartpianistcore.spec.HalfPedalPointSustainAbility
import jp.co.dalratix.smartpianistcore.spec.KeyOffSamplingAbility
import jp.co.dalratix.smartpianistcore.spec.KeyboardTouchCurveSuperAbility
import jp.co.dalratix.smartpianistcore.spec.LidPositionAbility
import jp.co.dalratix.smartpianistcore.spec.MasterTuneAbility
import jp.co.dalratix.smartpianistcore.spec.ReverbDepthMainAbility
import jp.co.dalratix.smartpianistcore.spec.VRMAliquoteResonanceAbility
import jp.co.dalratix.smartpianistcore.spec.VRMBodyResonanceAbility
import jp.co.dalratix.smartpianistcore.spec.VRMDamperNoiseOnOffAbility
import jp.co.dalratix.smartpianistcore.spec.VRMDamperResonanceAbility
import jp.co.dalratix.smartpianistcore.spec.VRMOnOffAbility
import jp.co.dalratix.smartpianistcore.spec.VRMStringResonanceAbility
import java.lang.ref.WeakReference

/**
 * Master side of the piano settings screen; it is also registered with PianoController as a
 * delegate between viewDidLoad and viewDidUnload.
 */
class PianoSettingMasterFragment: SettingMenuFragment<SettingMenuData>(), PianoControllerDelegate {

    private lateinit var binding: FragmentPianoSettingMasterBinding
    private val lifeDetector = LifeDetector("PianoSettingMasterViewController")
    /**
     * Shared controller that supplies the isVrmonOff flag and the current piano voice index read
     * throughout this class.
     */
    private val pianoController = PianoController.defaultInstance

    /**
     * Visible items in on-screen order, rebuilt by onPrepareLayout. Row n of the table and of
     * sections[0] is menuList[n].
     */
    private var menuList: List<PianoSettingMenu> = listOf()

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container. binding is only assigned here, so
        // viewDidLoad can only use it after createView has run.
        return inflater.inflate(R.layout.fragment_piano_setting_master, container, false).also {
            binding = FragmentPianoSettingMasterBinding.bind(it)
        }
    }

    fun updateMenuList() {
        // The weak reference keeps the queued block from holding the fragment alive. If the
        // fragment is gone or its view is null, the block does nothing.
        val viewController = WeakReference(this)
        CommonUtility.runOnUiThread {
            viewController.get()?.let {
                if (it.view == null) return@runOnUiThread
                val isVrmOn = it.pianoController.isVrmonOff
                // Only the items accepted by MediaSessionCompat.E1 are touched. Each one's row
                // gets its enabled flag set from isVrmonOff and is reloaded alone with a fade. For
                // example, with an accepted item at row 2, only row 2 is redrawn. indexOf finds
                // the right row because an item appears at most once in menuList.
                it.menuList.filter { item -> MediaSessionCompat.E1(item) }.forEach { menu ->
                    val index = it.menuList.indexOf(menu)
                    it.sections[0][index].enabled = isVrmOn
                    it.tableView.reloadRows(listOf(IndexPath(index,0)),UITableView.RowAnimation.fade)
                }
            }
        }
    }

    override fun viewDidLoad() {
        // Both values are assigned before super.viewDidLoad(), so the base class already has them
        // when its own setup runs.
        dualPane = CommonUtility.isAppInBackground
        detailContainerId = R.id.piano_setting_detail_fragment
        super.viewDidLoad()
        // Every row uses the simple menu cell layout, inflated without attaching it to the parent.
        // sections is passed in as it stands at this moment.
        tableView = UITableView(binding.masterList,this,this,{ parent, _ ->
            UITableViewCell(
                LayoutInflater.from(parent.context).inflate(R.layout.viewholder_menu_listview_simplecell, parent, false))
        },sections)
        settingsButton = binding.dividerView.findViewById(R.id.piano_setting_button_textview)
        binding.dividerView.findViewById<ImageView>(R.id.div_arrow).visibility = View.GONE
        settingsButton?.text = Localize.getMessage(R.string.piano_setting_settings_btn)
        binding.dividerView.findViewById<TextView>(R.id.title).text = Localize.getMessage(R.string.piano_sub_settings)
        // Paired with removeDelegate in viewDidUnload, so the controller stops reaching this
        // fragment once its view is unloaded.
        pianoController.addDelegate(this)
    }

    override fun viewDidUnload() {
        pianoController.removeDelegate(this)
        super.viewDidUnload()
    }

    override fun onPrepareLayout() {
        // Read once here and applied to every item that MediaSessionCompat.E1 accepts when
        // sections is built below.
        val isVrmOn = pianoController.isVrmonOff
        // The current voice's four flags decide which spec-enabled items are hidden afterwards.
        val info = PianoController.pianoVoices[pianoController.pianoVoiceIndex]
        val function = EnableFunctionWithInstrument(info.isVRM, info.lidEnabled, info.keyOffSamplingEnabled, info.gemEnabled)

        val spec = (DependencySetup.shared.appStateStore.current as AppState).spec
        // The order of these adds fixes the on-screen order. vrm and vrmLite cannot both appear,
        // because they test the same ability against yes and against lite. aliquoteResonance and
        // duplexScaleResonance exclude each other in the same way.
        menuList = mutableListOf<PianoSettingMenu>().apply {
            if (spec.lidPositionAbility == LidPositionAbility.yes) add(PianoSettingMenu.lidPosition)
            if (spec.brightnessMainAbility == BrightnessMainAbility.yes) add(PianoSettingMenu.brightness)
            if (spec.keyboardTouchCurveSuperAbility == KeyboardTouchCurveSuperAbility.yes) add(PianoSettingMenu.touchCurve)
            if (spec.reverbDepthMainAbility == ReverbDepthMainAbility.yes) add(PianoSettingMenu.environment)
            if (spec.masterTuneAbility == MasterTuneAbility.yes) add(PianoSettingMenu.masterTuning)
            if (spec.vrmOnOffAbility == VRMOnOffAbility.yes) add(PianoSettingMenu.vrm)
            if (spec.vrmOnOffAbility == VRMOnOffAbility.lite) add(PianoSettingMenu.vrmLite)
            if (spec.vrmDamperResonanceAbility == VRMDamperResonanceAbility.yes) add(PianoSettingMenu.damperResonance)
            if (spec.vrmDamperNoiseOnOffAbility == VRMDamperNoiseOnOffAbility.yes) add(PianoSettingMenu.damperNoise)
            if (spec.vrmStringResonanceAbility == VRMStringResonanceAbility.yes) add(PianoSettingMenu.stringResonance)
            if (spec.vrmAliquoteResonanceAbility == VRMAliquoteResonanceAbility.yes) add(PianoSettingMenu.aliquoteResonance)
            if (spec.vrmAliquoteResonanceAbility == VRMAliquoteResonanceAbility.yesButNameIsDuplexScaleResonance) add(PianoSettingMenu.duplexScaleResonance)
            if (spec.vrmBodyResonanceAbility == VRMBodyResonanceAbility.yes) add(PianoSettingMenu.bodyResonance)
            if (spec.apvOnOffAbility == APVOnOffAbility.yes) add(PianoSettingMenu.apv)
            if (spec.keyOffSamplingAbility == KeyOffSamplingAbility.yes) add(PianoSettingMenu.keyOffSampling)
            if (spec.halfPedalPointSustainAbility == HalfPedalPointSustainAbility.yes) add(PianoSettingMenu.halfPedalPoint)
            if (spec.damperResonanceOnOffAbility == DamperResonanceOnOffAbility.yes) add(PianoSettingMenu.damperResonanceOnOff)
            if (spec.eachKeyTuneAbility == EachKeyTuneAbility.yes) add(PianoSettingMenu.eachKeySetting)
        }
        // Each missing voice feature adds one predicate, and an item survives only if no predicate
        // matches it. For example, a voice without lid and key-off sampling drops lidPosition and
        // keyOffSampling and keeps the rest. vrmLite and damperNoise are not in the resonance
        // list, so they stay even when hasVrm is false.
        val menuHidePredicates = mutableListOf<(PianoSettingMenu) -> Boolean>()
        if (!function.hasVrm) menuHidePredicates += { menu -> listOf(
            // レゾナンス系メニューをマスタ画面から隠す
            PianoSettingMenu.vrm,
            PianoSettingMenu.damperResonance,
            PianoSettingMenu.aliquoteResonance,
            PianoSettingMenu.bodyResonance,
            PianoSettingMenu.stringResonance,
            PianoSettingMenu.damperResonanceOnOff,
            PianoSettingMenu.duplexScaleResonance,
        ).contains(menu) }
        if (!function.hasLidPos) menuHidePredicates += { menu -> menu == PianoSettingMenu.lidPosition }
        if (!function.hasKeyOffSample) menuHidePredicates += { menu -> menu == PianoSettingMenu.keyOffSampling }
        if (!function.hasGEM) menuHidePredicates += { menu -> menu == PianoSettingMenu.apv }
        menuList = menuList.filter { menu -> menuHidePredicates.none { it(menu) } }

        // One section only. The when has no else branch, so it must name every PianoSettingMenu
        // value, and a new enum constant will not compile until it gets an icon here. Several
        // items share an icon, such as halfPedalPoint and damperResonanceOnOff.
        sections = listOf(
            menuList.map {
                SettingMenuData(
                    titleId = when (it) {
                        PianoSettingMenu.lidPosition -> R.drawable.piano_icon_lid
                        PianoSettingMenu.vrm,
                        PianoSettingMenu.vrmLite -> R.drawable.piano_icon_vrm
                        PianoSettingMenu.damperResonance,
                        PianoSettingMenu.damperNoise -> R.drawable.piano_icon_dampersnoise
                        PianoSettingMenu.aliquoteResonance,
                        PianoSettingMenu.duplexScaleResonance -> R.drawable.piano_icon_aliquoteresonance
                        PianoSettingMenu.bodyResonance -> R.drawable.piano_icon_bodyresonance
                        PianoSettingMenu.touchCurve -> R.drawable.piano_icon_touchcurve
                        PianoSettingMenu.brightness -> R.drawable.piano_icon_brightness
                        PianoSettingMenu.apv -> R.drawable.piano_icon_apv
                        PianoSettingMenu.environment -> R.drawable.piano_icon_environment
                        PianoSettingMenu.halfPedalPoint,
                        PianoSettingMenu.damperResonanceOnOff -> R.drawable.piano_icon_dampers
                        PianoSettingMenu.stringResonance -> R.drawable.piano_icon_string
                        PianoSettingMenu.eachKeySetting -> R.drawable.piano_icon_keysetting
                        PianoSettingMenu.masterTuning -> R.drawable.piano_icon_mastertuning
                        PianoSettingMenu.keyOffSampling -> R.drawable.piano_icon_keyoff
                    },
                    titleKey = it.uiTextId,
                    enabled = if (MediaSessionCompat.E1(it)) isVrmOn else true
                )
            }
        )
    }

    /**
     * Closes this fragment through dismissFragment(true, null).
     */
    fun onBackTapped(sender: View) {
        dismissFragment(true, null)
    }

    /**
     * Maps the tapped row to its detail fragment. Slider and switch screens reuse one class each
     * and learn which item to show through pianoSettingMenu. When MediaSessionCompat.t1 returns a
     * non-null value for the item, that value is passed to setTitle.
     */
    override fun createDetailFragment(indexPath: IndexPath) = menuList[indexPath.row].run<PianoSettingMenu, CommonFragment?> {
        when (this) {
            PianoSettingMenu.lidPosition -> PianoSettingLidPositionFragment()
            PianoSettingMenu.brightness -> PianoSettingBrightnessFragment()
            PianoSettingMenu.touchCurve -> PianoSettingTouchCurveFragment()
            PianoSettingMenu.environment -> PianoSettingEnvironmentFragment()
            PianoSettingMenu.masterTuning -> PianoSettingMasterTuningFragment()
            PianoSettingMenu.vrm,
            PianoSettingMenu.vrmLite -> PianoSettingVrmFragment()
            PianoSettingMenu.damperResonance,
            PianoSettingMenu.aliquoteResonance,
            PianoSettingMenu.duplexScaleResonance,
            PianoSettingMenu.bodyResonance,
            PianoSettingMenu.stringResonance,
            PianoSettingMenu.keyOffSampling -> PianoSettingSliderFragment().apply {
                pianoSettingMenu = this@run
            }
            PianoSettingMenu.apv,
            PianoSettingMenu.damperResonanceOnOff,
            PianoSettingMenu.damperNoise -> PianoSettingSwitchFragment().apply {
                pianoSettingMenu = this@run
            }
            PianoSettingMenu.halfPedalPoint -> PianoSettingHalfPedalPointFragment()
            PianoSettingMenu.eachKeySetting -> PianoSettingEachKeySettingFragment()
        }
    }.also { fragment -> MediaSessionCompat.t1(menuList[indexPath.row])?.let { fragment?.setTitle(it) } }

    /**
     * Writes the found row back to storage. A fallback to row 0 therefore replaces the stored
     * ordinal with the ordinal of menuList[0].
     */
    fun defaultSelectedIndexPath(): IndexPath {
        return findSelectedIndexPath().also { saveSelectedIndex(it.row) }
    }

    /**
     * Falls back to row 0 in any of these cases: the stored value is missing or not an Int, it is
     * out of range for PianoSettingMenu.values(), the item is not in the current menuList, or the
     * item is accepted by MediaSessionCompat.E1 while isVrmonOff is false. For example, a stored
     * 99 beyond the enum's size makes getOrNull return null, giving IndexPath(0,0).
     */
    private fun findSelectedIndexPath(): IndexPath {
        val clearPath = IndexPath(0,0)
        val rawValue = MediaSessionCompat.L5(parameterStorage, Pid.PIANO_SETTING_MENU_INDEX) as? Int ?: return clearPath
        val selectedIndex = PianoSettingMenu.values().getOrNull(rawValue) ?: return clearPath

        val row = menuList.indexOf(selectedIndex)
        if (row == -1) return clearPath

        val path = IndexPath(row,0)
        if (!pianoController.isVrmonOff && MediaSessionCompat.E1(selectedIndex)) return clearPath
        return path
    }

    /**
     * Stores the enum ordinal, not the row. The choice therefore still points to the same item
     * when onPrepareLayout filters a different set of rows.
     */
    private fun saveSelectedIndex(row: Int) {
        parameterStorage.setWithDefaultType(
            Pid.PIANO_SETTING_MENU_INDEX,
            menuList[row].ordinal
        )
    }

    override fun didSelectRowAt(tableView: UITableView<*>, indexPath: IndexPath_didSelectRowAt) {
        val isVrmOn = pianoController.isVrmonOff
        val menu = menuList[(indexPath as IndexPath).row]
        // A refused tap shows the localized vrm_message_stop_backing text through
        // MediaSessionCompat.U4 and returns without saving or opening anything.
        if(!isVrmOn && MediaSessionCompat.E1(menu)) {
            MediaSessionCompat.U4(activity as AppCompatActivity, Localize.getString(R.string.vrm_message_stop_backing))
            // When isAppInBackground is false, the list scrolls back to the stored row. Otherwise
            // the tapped row is selected again.
            if (!CommonUtility.isAppInBackground ) {
                tableView.scrollToRow(findSelectedIndexPath(),true, UITableView.ScrollPosition.none)
            } else {
                tableView.selectRow(indexPath,true)
            }
            return
        } else {
            // The index is saved before the base class handles the tap, so storage already names
            // the item whose detail fragment is opened.
            saveSelectedIndex(indexPath.row)
            super.didSelectRowAt(tableView, indexPath)
        }
    }
}
