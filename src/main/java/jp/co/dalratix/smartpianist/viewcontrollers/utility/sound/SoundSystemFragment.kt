/*
 * Builds the Sound settings screen as a list of sections and rows. onCreateView inflates the
 * layout, gives the inherited recyclerView the layout's list and sets up the header. viewDidLoad
 * reads the current app state and asks SoundSystemSection which sections the instrument's ability
 * spec and hidden-voice list allow. It then turns each SoundSystemMenu entry into a
 * SettingDetailCellData that pairs a row style with a parameter id, and stores the result in the
 * inherited sections property. Tapped list rows come back through createSelectionFragment, which
 * rebuilds the same section list to find the menu, and slider rows get extra slider flags in
 * configureSliderCell.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.sound

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.analytics.FIRAnalyticsWrapper
import jp.co.dalratix.smartpianist.databinding.FragmentSoundSystemBinding
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.HiddenVoiceList
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailCellData
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailCellType
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailSectionData
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells.SliderDetailCell
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.spec.AbilitySpec

class SoundSystemFragment : SettingDetailFragment() {
    /**
     * Map from id to view; onDestroyView empties it through clearViews.
     */
    private val viewsById = mutableMapOf<Int, View>()
    /**
     * Set in onCreateView from the inflated layout; being lateinit, reading it before that throws.
     */
    lateinit var binding : FragmentSoundSystemBinding

    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_sound_system, container, false)
        binding = FragmentSoundSystemBinding.bind(view)

        // Assigns the inherited recyclerView so the base class works on this layout's list.
        recyclerView = binding.recyclerview

        val title : TextView = binding.header.findViewById(R.id.title)
        // titleText is inherited from the base class and shown as the header title.
        title.setText(titleText)
        val unit : TextView = binding.header.findViewById(R.id.textview_unit)
        // This screen shows no unit beside the title, so the label is removed from layout rather
        // than left as empty space.
        unit.visibility = View.GONE
        // The reload button is wired to popSelf only while CommonUtility.isAppInBackground is
        // true; otherwise it is removed from the layout.
        if (CommonUtility.isAppInBackground) {
            val reload : ImageView = binding.header.findViewById(R.id.buttonReload)
            reload.setOnClickListener { popSelf() }
        } else {
            val reload : ImageView = binding.header.findViewById(R.id.buttonReload)
            reload.visibility = View.GONE
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the views held in viewsById once the fragment's view is gone.
        clearViews()
    }

    /**
     * Places vc in the framelayoutEntireUtility container of fragment; both must be CommonFragment
     * instances, and the casts fail for any other type or for a null fragment.
     */
    fun replaceChildFragment(vc: Fragment, fragment: Fragment?) {
        (fragment as CommonFragment).replaceChildFragment(R.id.framelayoutEntireUtility, vc as CommonFragment)
    }

    override fun viewDidLoad() {
        super.viewDidLoad()
        // The state, spec and hidden-voice flag read here are read again in
        // createSelectionFragment, and they must agree for row indexes to match.
        val appState = DependencySetup.shared.appStateStore.current
        val spec: AbilitySpec = appState.spec
        // True when the connected instrument type has at least one hidden voice; with the spec,
        // this decides which sections SoundSystemSection returns.
        val isHiddenVoices: Boolean = !HiddenVoiceList().getHiddenVoices(appState.connectionState.instrumentType).isEmpty()

        // Each available section becomes one SettingDetailSectionData whose rows follow getMenus
        // order. The when below is used as a value, so it must cover every SoundSystemMenu
        // constant, and a new enum constant stops this from compiling until it gets a branch.
        val data: List<SettingDetailSectionData> = SoundSystemSection.getAvailableSections(spec, isHiddenVoices).map { section ->
            val items: List<SettingDetailCellData> =
            section.getMenus().map { menuItem ->
                when (menuItem) {
                    // Setting rows take their title from uiTextId and message rows from messageId.
                    // The !! throws if the enum returns null for the id a branch reads. A message
                    // row carries the same Pid as the setting it explains: brillianceMsg and
                    // brilliance both use Pid.BRILLIANCE.
                    SoundSystemMenu.brilliance -> SettingDetailCellData(
                        type = SettingDetailCellType.openList,
                        titleTextId = menuItem.uiTextId!!,
                        param = Pid.BRILLIANCE
                    )
                    SoundSystemMenu.brillianceMsg -> SettingDetailCellData(
                        type = SettingDetailCellType.message,
                        titleTextId = menuItem.messageId!!,
                        param = Pid.BRILLIANCE
                    )
                    SoundSystemMenu.speakerMode -> SettingDetailCellData(
                        type = SettingDetailCellType.openList,
                        titleTextId = menuItem.uiTextId!!,
                        param = Pid.SPEAKER_MODE
                    )
                    SoundSystemMenu.speakerModeMsg -> SettingDetailCellData(
                        type = SettingDetailCellType.message,
                        titleTextId = menuItem.messageId!!,
                        param = Pid.SPEAKER_MODE
                    )
                    SoundSystemMenu.binaural -> SettingDetailCellData(
                        type = SettingDetailCellType.switchParam,
                        titleTextId = menuItem.uiTextId!!,
                        param = Pid.BINAURAL_ON_OFF
                    )
                    SoundSystemMenu.binauralMsg -> SettingDetailCellData(
                        type = SettingDetailCellType.message,
                        titleTextId = menuItem.messageId!!,
                        param = Pid.BINAURAL_ON_OFF
                    )
                    SoundSystemMenu.stereophonicOptimizer -> SettingDetailCellData(
                        type = SettingDetailCellType.switchParam,
                        titleTextId = menuItem.uiTextId!!,
                        param = Pid.BINAURAL_ON_OFF
                    )
                    SoundSystemMenu.stereophonicOptimizerMsg -> SettingDetailCellData(
                        type = SettingDetailCellType.message,
                        titleTextId = menuItem.messageId!!,
                        param = Pid.BINAURAL_ON_OFF
                    )
                    // Drawn as a segmented control over an integer value, while soundBoostType and
                    // auxOutVolume use the enum segment style.
                    SoundSystemMenu.lidPosition -> SettingDetailCellData(
                        type = SettingDetailCellType.segmentForIntegerParam,
                        titleTextId = menuItem.uiTextId!!,
                        param = Pid.SOUND_COLLECTION_EQ
                    )
                    SoundSystemMenu.lidPositionMsg -> SettingDetailCellData(
                        type = SettingDetailCellType.message,
                        titleTextId = menuItem.messageId!!,
                        param = Pid.SOUND_COLLECTION_EQ
                    )
                    // toneControlLow, toneControlMid and toneControlHigh map to speaker EQ gain
                    // bands 1, 2 and 3, in that order, each as a slider.
                    SoundSystemMenu.toneControlLow -> SettingDetailCellData(
                        type = SettingDetailCellType.slider,
                        titleTextId = menuItem.uiTextId!!,
                        param = Pid.SPEAKER_EQGAIN_BAND1
                    )
                    SoundSystemMenu.toneControlMid -> SettingDetailCellData(
                        type = SettingDetailCellType.slider,
                        titleTextId = menuItem.uiTextId!!,
                        param= Pid.SPEAKER_EQGAIN_BAND2
                    )
                    SoundSystemMenu.toneControlHigh -> SettingDetailCellData(
                        type = SettingDetailCellType.slider,
                        titleTextId = menuItem.uiTextId!!,
                        param= Pid.SPEAKER_EQGAIN_BAND3
                    )
                    // The one note row under the three tone control sliders carries the band 1
                    // Pid.
                    SoundSystemMenu.toneControlMsg -> SettingDetailCellData(
                        type = SettingDetailCellType.message,
                        titleTextId = menuItem.messageId!!,
                        param= Pid.SPEAKER_EQGAIN_BAND1
                    )
                    // iac is an on/off switch and iacDepth is a slider on a separate depth Pid;
                    // both share iacMsg, which carries the on/off Pid.
                    SoundSystemMenu.iac -> SettingDetailCellData(
                        type = SettingDetailCellType.switchParam,
                        titleTextId = menuItem.uiTextId!!,
                        param= Pid.INT_ACOUST_CONTROL_ON_OFF
                    )
                    SoundSystemMenu.iacDepth -> SettingDetailCellData(
                        type = SettingDetailCellType.slider,
                        titleTextId = menuItem.uiTextId!!,
                        param= Pid.INT_ACOUST_CONTROL_DEPTH
                    )
                    SoundSystemMenu.iacMsg -> SettingDetailCellData(
                        type = SettingDetailCellType.message,
                        titleTextId = menuItem.messageId!!,
                        param= Pid.INT_ACOUST_CONTROL_ON_OFF
                    )
                    SoundSystemMenu.auxNoiseGate -> SettingDetailCellData(
                        type = SettingDetailCellType.switchParam,
                        titleTextId = menuItem.uiTextId!!,
                        param = Pid.AUX_NOISE_GATE_ON_OFF
                    )
                    SoundSystemMenu.auxNoiseGateMsg -> SettingDetailCellData(
                        type = SettingDetailCellType.message,
                        titleTextId = menuItem.messageId!!,
                        param = Pid.AUX_NOISE_GATE_ON_OFF
                    )
                    // Sound boost is split into an on/off switch and a type segment, and each has
                    // its own note row.
                    SoundSystemMenu.soundBoostOnOff -> SettingDetailCellData(
                        type = SettingDetailCellType.switchParam,
                        titleTextId = menuItem.uiTextId!!,
                        param= Pid.SOUND_BOOST_ON_OFF
                    )
                    SoundSystemMenu.soundBoostOnOffMsg -> SettingDetailCellData(
                        type = SettingDetailCellType.message,
                        titleTextId = menuItem.messageId!!,
                        param = Pid.SOUND_BOOST_ON_OFF
                    )
                    SoundSystemMenu.soundBoostType -> SettingDetailCellData(
                        type = SettingDetailCellType.segmentForEnumParam,
                        titleTextId = menuItem.uiTextId!!,
                        param= Pid.SOUND_BOOST_TYPE
                    )
                    SoundSystemMenu.soundBoostTypeMsg -> SettingDetailCellData(
                        type = SettingDetailCellType.message,
                        titleTextId = menuItem.messageId!!,
                        param= Pid.SOUND_BOOST_TYPE
                    )
                    SoundSystemMenu.wallEQ -> SettingDetailCellData(
                        type = SettingDetailCellType.switchParam,
                        titleTextId = menuItem.uiTextId!!,
                        param = Pid.WALL_EQ_ON_OFF
                    )
                    SoundSystemMenu.wallEQMsg -> SettingDetailCellData(
                        type = SettingDetailCellType.message,
                        titleTextId = menuItem.messageId!!,
                        param = Pid.WALL_EQ_ON_OFF
                    )
                    SoundSystemMenu.auxOutVolume -> SettingDetailCellData(
                        type = SettingDetailCellType.segmentForEnumParam,
                        titleTextId = menuItem.uiTextId!!,
                        param = Pid.AUX_OUT_VOL_FIX
                    )
                    SoundSystemMenu.auxOutVolumeMsg -> SettingDetailCellData(
                        type = SettingDetailCellType.message,
                        titleTextId = menuItem.messageId!!,
                        param = Pid.AUX_OUT_VOL_FIX
                    )
                    SoundSystemMenu.volumeLimiter -> SettingDetailCellData(
                        type = SettingDetailCellType.switchParam,
                        titleTextId = menuItem.uiTextId!!,
                        param = Pid.VOL_LIMITER_ON_OFF
                    )
                    SoundSystemMenu.volumeLimiterMsg -> SettingDetailCellData(
                        type = SettingDetailCellType.message,
                        titleTextId = menuItem.messageId!!,
                        param = Pid.VOL_LIMITER_ON_OFF
                    )
                }
            }
            // The section title comes from the section's uiTextId; the rows are the items built
            // above.
            SettingDetailSectionData(section.uiTextId, items)
        }

        // Stores the built rows in the inherited sections property.
        sections = data
    }

    override fun scrollToSelectedRow(smoothScroll: Boolean) {
        super.scrollToSelectedRow(smoothScroll)
        // Logs the screen view after each base scroll, so every call logs again.
        FIRAnalyticsWrapper.shared.logScreen("Utility - Sound")
    }

    override fun configureSliderCell(
        cell: SliderDetailCell,
        indexPath: IndexPath,
        cellInfo: SettingDetailCellData,
        cellHeight: Int,
        sliderValue: Any?
    ) {
        // Both slider flags are set on the cell before the base configuration runs.
        cell.slider.isStepSliderWithRound = true
        cell.slider.isDisplayMiddleScale = true

        super.configureSliderCell(cell, indexPath, cellInfo, cellHeight, sliderValue)
    }

    override fun createSelectionFragment(indexPath: IndexPath): Fragment {
        val currentAppState: AppState = DependencySetup.shared.appStateStore.current
        val spec: AbilitySpec = currentAppState.spec
        val isHiddenVoices: Boolean = !HiddenVoiceList().getHiddenVoices(currentAppState.connectionState.instrumentType).isEmpty()
        // Rebuilds the section list from the current state and picks the menu at the tapped
        // position. For example, section 0, row 0 is the first menu of the first available
        // section. If the spec or hidden voices changed after viewDidLoad, the index can land on a
        // different menu or fall outside the list and throw IndexOutOfBoundsException.
        val listMenuItem = SoundSystemSection.getAvailableSections(spec, isHiddenVoices)[indexPath.section].getMenus()[indexPath.row]

        // Only the brilliance row gets its own selection screen; every other list row uses the
        // base class's fragment.
        return if (listMenuItem == SoundSystemMenu.brilliance) {
            BrillianceSelectFragment()
        } else super.createSelectionFragment(indexPath)
    }

    override fun clearViews() {
        // Empties viewsById; onDestroyView calls this after the base teardown.
        viewsById.clear()
    }

}
