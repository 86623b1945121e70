/*
 * Builds the microphone utility screen as a table of cell configurations and keeps it in step with
 * the instrument. onCreateView inflates the layout and gives the done button and recycler view to
 * the base table fragment. populateViews then builds two sections of switch, slider, list and
 * message cells, whose getters, setters and resetters call MixerController.shared or
 * MicController.instance. Per-setting completion objects route failures to showError. While the
 * screen is visible it asks for mic input level notifications, renews that request whenever the
 * instrument reconnects, and stops the notifications when the screen disappears.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mic

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.analytics.FIRAnalyticsWrapper
import jp.co.dalratix.smartpianist.databinding.FragmentUtilityMicBinding
import jp.co.dalratix.smartpianist.model.global.datatype.IntegerParamInfo
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.NotifyValiditySender
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.mixer.MixerController
import jp.co.dalratix.smartpianist.parametercontroller.utility.MicController
import jp.co.dalratix.smartpianist.parametercontroller.utility.MicInputLevelNotification
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnection
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.CellConfig
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.CellConfigTableFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.DefaultSectionConfig
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.MessageCellConfig
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.OpenListCellConfig
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.SliderCellConfig
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.SwitchCellConfig
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part

class UtilityMicFragment : CellConfigTableFragment() {
    companion object {
        const val DEFAULT_INDEX: Int = 0

        // Refreshes the mic cells and shows an alert when a parameter change failed
        fun showError(fragment: UtilityMicFragment, errorType: KotlinErrorType?) {
            // A null error means the change succeeded, so nothing happens. On failure the visible
            // cells are redrawn first, so they re-read their values before the alert is shown.
            if (errorType != null) {
                fragment.micControllerTrigger.refreshVisibleCells()
                ErrorAlertManager.sharedInstance.showErrorAlert(errorType)
            }
        }
    }

    /**
     * Set in populateViews from where the input level cell lands in the section list. Because it
     * is lateinit, reading it earlier throws.
     */
    lateinit var micInputLevelIndexPath: IndexPath
    lateinit var micInputLevelCell: CellConfig
    lateinit var bindingMic : FragmentUtilityMicBinding
    /**
     * Its onStateChanged callback is installed in viewWillAppear and replaced by a no-op in
     * viewWillDisappear.
     */
    val instrumentConnection = InstrumentConnection()
    /**
     * The update trigger list and showError share this instance. It holds the fragment only
     * through a WeakReference, so it does not keep the fragment from being garbage collected.
     */
    val micControllerTrigger: MicControllerTrigger = MicControllerTrigger(WeakReference(this))

    val activityLifeDetector: LifeDetector = LifeDetector("UtilityMicViewController")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val rootView = inflater.inflate(R.layout.fragment_utility_mic, container, false)
        // A clickable root consumes taps, so they are not delivered to views lying behind this
        // fragment.
        rootView.isClickable = true

        bindingMic = FragmentUtilityMicBinding.bind(rootView)
        val viewUtilityMicHeaderView = bindingMic.navigationBar
        val buttonUtilityMicDone = viewUtilityMicHeaderView.findViewById<TextView>(R.id.doneButton)
        // doneButton and recyclerView are base-class fields that populateViews reads, to hide the
        // button and to set slider focus groups. They must therefore be assigned here before
        // populateViews runs.
        doneButton = buttonUtilityMicDone
        recyclerView = bindingMic.recyclerView

        return rootView
    }

    /**
     * parent must be a non-null CommonFragment and vc a CommonFragment, or the casts throw. vc is
     * pushed into preset_sub_container.
     */
    fun setupChildFragment(vc: Fragment, parent: Fragment?) {
        (parent as CommonFragment).pushFragment(R.id.preset_sub_container, vc as CommonFragment)
    }

    override fun populateViews() {
        super.populateViews()
        // Kept in a field so that its row position can be found after the sections are set.
        micInputLevelCell = MicInputLevelCellConfig()

        val explanation = MessageCellConfig(MicInputLevelExplanationMessage)

        val mixerController = MixerController.shared
        val completion = MicOnOffCompletion(this)
        val toggleSwitch = SwitchCellConfig(
            MicOnOffSwitchTitle,
            MicOnOffStateProvider(mixerController),
            MicOnOffSwitchAction(mixerController, completion)
        )

        // The volume slider's min and max come from this parameter info, read once when the cells
        // are built.
        val micParamInfo = mixerController.getVolumeParamInfo(Part.mic)
        val speakerVolume = SliderCellConfig(
            MicVolumeSliderTitle,
            MicVolumeSliderMin(micParamInfo),
            MicVolumeSliderMax(micParamInfo),
            MicVolumeGetter(mixerController),
            MicVolumeSetter(this),
            MicVolumeResetter(this, micParamInfo)
        )
        speakerVolume.focusGroup = recyclerView

        val gmsynthExplanation = MessageCellConfig(MicOnOffAndVolumeExplanationMessage)

        val micController = MicController.instance
        val micSetting = OpenListCellConfig(
            MicSettingOpenListTitle,
            { MicSettingOpenListValue(micController)().toString() }
        )
        micSetting.clickHandler = MicSettingListOpener(this, micController)
        // The cast throws ClassCastException if the lookup returns another kind of parameter info.
        // The same holds for the lead and harmony level lookups below.
        val reverbDepthParamInfo = mixerController.parameterManager.getDatabaseParamValue(
            MediaSessionCompat.Q1(Part.mic)) as IntegerParamInfo
        // The setter and the resetter share this handler, so a failed drag and a failed reset are
        // reported the same way.
        val completionReverbDepth = ReverbDepthErrorHandler(this)
        val reverbDepth = SliderCellConfig(
            ReverbDepthTitle,
            ReverbDepthMinProvider(reverbDepthParamInfo),
            ReverbDepthMaxProvider(reverbDepthParamInfo),
            ReverbDepthGetter(mixerController),
            ReverbDepthSetter(mixerController, completionReverbDepth),
            ReverbDepthResetter(mixerController, reverbDepthParamInfo, completionReverbDepth)
        )
        reverbDepth.focusGroup = recyclerView

        val reverbExplanation = MessageCellConfig(MicSettingExplanationMessage)


        val completionNoiseGate = NoiseGateErrorHandler(this)
        val toggleNoiseGate = SwitchCellConfig(
            NoiseGateSwitchTitle,
            NoiseGateEnabledGetter(micController),
            NoiseGateSwitchHandler(micController, completionNoiseGate)
        )

        val noiseGateExplanation =
            MessageCellConfig(NoiseGateExplanationText)


        val vocalHarmonyType = OpenListCellConfig(
            VocalHarmonyListTitle,
            VocalHarmonyCurrentNameGetter(micController)
        )
        vocalHarmonyType.clickHandler = VocalHarmonyTypeAction(this, micController)
        val completionHarmony = HarmonyOnOffCompletion(this)
        val toggleHarmony = SwitchCellConfig(
            HarmonyOnOffSwitchTitle,
            HarmonyOnOffSwitchState(micController),
            HarmonyOnOffSwitchChanged(micController, completionHarmony)
        )
        val completionEffect = EffectOnOffCompletion(this)
        val toggleEffect = SwitchCellConfig(
            EffectOnOffSwitchTitle,
            EffectOnOffSwitchState(micController),
            EffectOnOffSwitchChanged(micController, completionEffect)
        )

        val leadVolumeParamInfo = micController.parameterManager.getDatabaseParamValue(
            Pid.VOCAL_HARMONY_LEAD_LEVEL) as IntegerParamInfo
        val completionLead = LeadVocalVolumeCompletion(this)
        val leadVolume = SliderCellConfig(
            LeadVocalVolumeSliderTitle,
            LeadVocalVolumeSliderMin(leadVolumeParamInfo),
            LeadVocalVolumeSliderMax(leadVolumeParamInfo),
            LeadVocalVolumeSliderValue(micController),
            LeadVocalVolumeSliderChanged(micController, completionLead),
            LeadVocalVolumeSliderAction(micController, leadVolumeParamInfo, completionLead)
        )
        leadVolume.focusGroup = recyclerView
        // Whether the slider accepts input is asked of the controller through this provider each
        // time, not fixed when the cell is built.
        leadVolume.enabledProvider = LeadVocalVolumeEnabled(micController)

        val harmonyVolumeParamInfo = micController.parameterManager.getDatabaseParamValue(
            Pid.VOCAL_HARMONY_HARM_LEVEL) as IntegerParamInfo
        val completionHarmonyVolume = HarmonyVolumeCompletion(this)
        val harmonyVolume = SliderCellConfig(
            HarmonyVolumeSliderTitle,
            HarmonyVolumeSliderMin(harmonyVolumeParamInfo),
            HarmonyVolumeSliderMax(harmonyVolumeParamInfo),
            HarmonyVolumeSliderValue(micController),
            HarmonyVolumeSliderChanged(micController, completionHarmonyVolume),
            HarmonyVolumeSliderDefault(micController, harmonyVolumeParamInfo, completionHarmonyVolume)
        )
        harmonyVolume.focusGroup = recyclerView
        harmonyVolume.enabledProvider = HarmonyVolumeEnabled(micController)

        val vocalHarmonyExplanation = MessageCellConfig(
            VocalHarmonyExplanationText)

        // section0 is passed second to setSectionConfigs, so the numbers in these section names do
        // not give their order in the table.
        val section0 = DefaultSectionConfig(
            VocalHarmonySectionTitle,
            listOf(
                vocalHarmonyType,
                toggleHarmony,
                toggleEffect,
                leadVolume,
                harmonyVolume,
                vocalHarmonyExplanation
            )
        )
        // This section has no title, and micInputLevelCell is its first row.
        val section7 = DefaultSectionConfig(
            null,
            listOf(
                micInputLevelCell,
                explanation,
                toggleSwitch,
                speakerVolume,
                gmsynthExplanation,
                micSetting,
                reverbDepth,
                reverbExplanation,
                toggleNoiseGate,
                noiseGateExplanation
            )
        )

        setSectionConfigs(listOf(section7, section0))
        // Both lookups use object identity in the list just set. Here section7 is first and
        // micInputLevelCell is its first row, so the path is IndexPath(0, 0), given row first and
        // section second. If either object were absent, indexOf would give -1.
        val sectionIndex = sectionConfigs.indexOf(section7)
        val rowIndex = section7.cellConfigs.indexOf(micInputLevelCell)
        micInputLevelIndexPath = IndexPath(rowIndex, sectionIndex)

        // Registers the triggers with the base table. micControllerTrigger is the same instance
        // that showError uses to refresh cells.
        addUpdateTrigger(MixerTrigger(WeakReference(this)))
        addUpdateTrigger(micControllerTrigger)
        setTitle(Localize.getMessage(R.string.mic))
        // titleText is read back after setTitle and copied into the custom navigation bar's title
        // view.
        bindingMic.navigationBar.findViewById<TextView>(R.id.title).text = titleText

        doneButton.visibility = View.GONE
        // When the app is flagged as in the background, the toggle button stays and pops this
        // fragment on tap. Otherwise the button is hidden.
        if (CommonUtility.isAppInBackground) {
            bindingMic.navigationBar.findViewById<ImageView>(R.id.button_toggle).setOnClickListener { popSelf() }
        } else {
            bindingMic.navigationBar.findViewById<ImageView>(R.id.button_toggle).visibility = View.GONE
        }
    }
    override fun viewWillDisappear(animated: Boolean) {
        // The callback is cleared first, so a connection change arriving after the screen has gone
        // cannot turn the notifications back on.
        instrumentConnection.onStateChanged = {}
        requestMicInputLevel(false)
    }
    override fun viewWillAppear(animated: Boolean) {
        super.viewWillAppear(animated)
        // Notifications are requested at once and again on every change to a connected state. This
        // way they resume if the instrument reconnects while the screen is shown.
        requestMicInputLevel(true)
        instrumentConnection.onStateChanged = {
            if (it.isConnected()) {
                requestMicInputLevel(true)
            }
        }

        FIRAnalyticsWrapper.shared.logScreen("Utility - Mic")
    }
    // Resets the cached input level and switches the instrument's level notifications on or off
    private fun requestMicInputLevel(request: Boolean) {
        val controller = MicController.instance
        // The cast throws if the MIC_INPUT_LEVEL entry is not integer parameter info.
        val info = controller.parameterManager.getDatabaseParamValue(Pid.MIC_INPUT_LEVEL) as IntegerParamInfo
        // The cached level goes to the parameter's minimum on both start and stop. A newly shown
        // screen therefore starts from the minimum rather than an earlier reading.
        controller.micInputLevel = info.min
        val sender = NotifyValiditySender()
        // A request value of true turns MIC_INPUT_LEVEL notifications on and false turns them off,
        // with MicInputLevelNotification passed along with the id.
        sender.notifyValidity(Pid.MIC_INPUT_LEVEL, request, MicInputLevelNotification)
    }
}
