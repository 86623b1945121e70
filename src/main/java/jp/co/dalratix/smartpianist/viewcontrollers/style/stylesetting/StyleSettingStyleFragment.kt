/*
 * Builds the Style settings screen as a one-section cell table on top of CellConfigTableFragment.
 * onCreateView inflates the shared setting-detail layout, wires the navigation bar's done and
 * close buttons, and passes the recycler view to the base class. populateViews then lists switch,
 * open-list, segment and message cells in display order, each backed by small provider objects
 * that read from and write to one shared defaultController. After the section is set, a
 * StyleSettingStyleUpdateTrigger is registered with the base table.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylesetting

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.analytics.FIRAnalyticsWrapper
import jp.co.dalratix.smartpianist.databinding.FragmentSettingDetailBinding
import jp.co.dalratix.smartpianist.model.global.configtables.ParamValueType
import jp.co.dalratix.smartpianist.model.global.configtables.paramLSKeyDictionary
import jp.co.dalratix.smartpianist.model.global.datatype.EnumParamInfo
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.style.AutoSectionChangeSensitivity
import jp.co.dalratix.smartpianist.parametercontroller.style.AutoSectionChangeTiming
import jp.co.dalratix.smartpianist.parametercontroller.style.StyleController
import jp.co.dalratix.smartpianist.parametercontroller.style.StyleDynamicsControlType
import jp.co.dalratix.smartpianist.parametercontroller.style.StyleTempoResetType
import jp.co.dalratix.smartpianist.parametercontroller.style.defaultController
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.CellConfig
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.CellConfigTableFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.DefaultSectionConfig
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.MessageCellConfig
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.OpenListCellConfig
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.SegmentCellConfig
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.SwitchCellConfig

class StyleSettingStyleFragment : CellConfigTableFragment() {

    /**
     * Set only in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSettingDetailBinding
    val lifeDetector = LifeDetector("StyleSettingStyleViewController")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base view returned here is discarded; the inflated mainView below is what this
        // fragment returns.
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToRoot is false, so container only supplies layout params and the returned view is
        // the layout's own root.
        val mainView = inflater.inflate(R.layout.fragment_setting_detail, container, false)

        // Keep touches from passing through to the views behind this one
        mainView.isClickable = true

        // Inside the block, binding is the lambda parameter, because the field is assigned only
        // after the block returns.
        binding = FragmentSettingDetailBinding.bind(mainView).also { binding ->

            // This button is actually the done button from CellConfigTableFragment
            val button = binding.navigationBar.findViewById<TextView>(R.id.doneButton)
            // doneButton, showDoneButton, onLoadCallback and recyclerView are base-class members
            // filled in here rather than declared in this class.
            doneButton = button
            showDoneButton = true
            // Closes by calling the parent's onCloseClick with a throwaway View; a parent of
            // another type makes the safe cast null, and nothing happens. context!! throws if the
            // callback runs while the fragment is detached.
            onLoadCallback = {
                (parentFragment as? StyleSettingMasterTableFragment)?.onCloseClick(
                    View(context!!)
                )
            }

            // Populate titlebar text
            binding.navigationBar.findViewById<TextView>(R.id.title).text = this.titleText

            // The close button is active only when CommonUtility.isAppInBackground is true;
            // tapping it logs the event and finishes the whole hosting activity, not just this
            // fragment.
            if (CommonUtility.isAppInBackground) {
                binding.navigationBar.findViewById<ImageView>(R.id.closeButton).setOnClickListener {
                    FIRAnalyticsWrapper.shared.logEvent("Close Style - Setting - Style")
                    activity?.finish()
                }
            } else {
                // GONE rather than INVISIBLE, so the hidden button takes no space in the bar.
                val closeButton = binding.navigationBar.findViewById<ImageView>(R.id.closeButton)
                closeButton.visibility = View.GONE
            }

            // Name for close button
            doneButton.text = Localize.getMessage(R.string.button_close)

            // Hands the layout's recycler view to the base class, which renders the cells built in
            // populateViews.
            recyclerView = binding.recyclerView
        }

        return mainView
    }

    /**
     * Both arguments are cast to CommonFragment, so a null or non-CommonFragment argument throws;
     * vc is pushed into R.id.container of fragment.
     */
    fun attachChild(vc: Fragment, fragment: Fragment?) {
        (fragment as CommonFragment).pushFragment(R.id.container, vc as CommonFragment)
    }

    /**
     * super runs first; the cells are then built fresh on every call and replace the section list.
     */
    override fun populateViews() {
        super.populateViews()

        // Insertion order here is the on-screen row order; the list is copied with toList when the
        // section is set.
        val settings = kotlin.collections.mutableListOf<CellConfig>()

        // region "Intro / Ending"
        val controller = defaultController
        // A switch row takes a title, a current-value provider and a change handler, in that
        // order.
        settings.add(
            SwitchCellConfig(::introOnOffTitle, introOnOffValue(controller), introOnOffChanged(controller))
        )

        settings.add(
            SwitchCellConfig(
                ::endingOnOffTitle,
                endingOnOffValue(controller),
                endingOnOffChanged(controller)
            )
        )

        // Message rows carry text only and have no value or handler.
        settings.add(MessageCellConfig(::introEndingExplanationMessage))
        // endregion

        // region "Dynamics Control"
        settings.add(
            OpenListCellConfig(::dynamicsControlTitle, dynamicsControlValue(controller))
                .apply {
                    // These four choices, in this order, are what the opener receives for the
                    // dynamics list.
                    val options = listOf(
                        StyleDynamicsControlType.off,
                        StyleDynamicsControlType.narrow,
                        StyleDynamicsControlType.medium,
                        StyleDynamicsControlType.wide
                    )

                    // Set inside apply after construction; this@StyleSettingStyleFragment is
                    // needed because a bare this here would be the OpenListCellConfig.
                    clickHandler = dynamicsControlClick(
                        options,
                        controller,
                        this@StyleSettingStyleFragment
                    )
                }
        )
        settings.add(MessageCellConfig(::dynamicsControlExplanationMessage))
        // endregion

        // region "Auto Section Change"
        settings.add(
            SwitchCellConfig(
                titleProvider = { Localize.getMessage(R.string.style_section_change_auto) },
                valueProvider = { controller.isAutoSectionChange },
                valueChangedHandler = { flag ->
                    val pcrSender = DependencySetup.shared.highLevelPCRSender

                    controller.setAutoSectionChangeOnOff(
                        flag,
                        pcrSender = pcrSender,
                        completion = {
                            ErrorAlertManager.sharedInstance.showErrorIfPresent(
                                it
                            )
                        }
                    )
                }
            )
        )

        // The same list goes to the titles, selected-index and click providers, so segment
        // position i means the same timing in all three: position 0 is bars4 and position 1 is
        // bars8.
        val autoChangeTimingOptions = listOf(
            AutoSectionChangeTiming.bars4,
            AutoSectionChangeTiming.bars8
        )
        // Positional arguments: title, segment titles, selected-index provider, selection handler.
        settings.add(
            SegmentCellConfig(
                autoSectionChangeTimingTitle(),
                autoSectionChangeTimingOptions(autoChangeTimingOptions),
                autoSectionChangeTimingSelectedIndex(autoChangeTimingOptions, controller),
                autoSectionChangeTimingSelected(controller, autoChangeTimingOptions),
            )
        )

        // The cast throws ClassCastException if the parameter manager returns another kind of
        // info; the segment count follows the parameter's enumerated values, not a fixed list.
        val sensitivityParamInfo =
            controller.parameterManager.getParamInfo(Pid.SEC_CHANGE_SENSITIVITY) as EnumParamInfo
        // Each raw enum value is turned into an Int and then into an AutoSectionChangeSensitivity,
        // keeping the parameter's order.
        val sensitivityOptions = sensitivityParamInfo.values.map { AutoSectionChangeSensitivity.fromValue(it.toInt()) }

        // segmentTitlesProvider is a lambda, so labels are looked up again each time the base
        // table asks for them.
        settings.add(
            SegmentCellConfig(
                titleProvider = {
                    Localize.getMessage(R.string.style_section_change_auto_sensitivity)
                },
                segmentTitlesProvider = {
                    sensitivityOptions.map { option ->
                        val valueDictionary = paramLSKeyDictionary[Pid.SEC_CHANGE_SENSITIVITY]?.get(
                            ParamValueType.value1
                        )
                        // Two-level lookup, by parameter id and then value1, then by option value;
                        // a missing entry at any level leaves lsKey null.
                        val lsKey = valueDictionary?.get(option.value)

                        // Fall back to a default label when no key is registered
                        Localize.getMessage(lsKey ?: run {
                            MediaSessionCompat.H(null, null, 0, 7)
                            2131821579
                        })
                    }
                },
                selectedIndexProvider = autoSectionChangeSensitivitySelectedIndex(sensitivityOptions, controller),
                onSegmentSelected = autoSectionChangeSensitivitySelected(controller, sensitivityOptions)
            )
        )

        // Uses Localize.getString rather than getMessage, unlike the other text providers in this
        // method.
        settings.add(MessageCellConfig(messageProvider = { Localize.getString(R.string.style_sensitivity_for_sec_change_message) }))
        // endregion

        // region "Tempo"
        val tempoChangeModeOptions =
            listOf(StyleTempoResetType.lock, StyleTempoResetType.reset)
        // Same scheme as timing: the one list drives titles, index and selection, so position 0 is
        // lock and position 1 is reset.
        settings.add(
            SegmentCellConfig(
                titleProvider = ::tempoTitle,
                segmentTitlesProvider = tempoOptions(tempoChangeModeOptions),
                selectedIndexProvider = tempoSelectedIndex(tempoChangeModeOptions, controller),
                onSegmentSelected = tempoSelected(controller, tempoChangeModeOptions)
            )
        )

        // Explanation row closing the Tempo region, the last cell in the section.
        settings.add(MessageCellConfig(::tempoResetTypeExplanationMessage))
        // endregion

        setSectionConfigs(listOf(
            DefaultSectionConfig(
                titleProvider = null,
                cellConfigs = settings.toList()
            )
        ))

        // Registered only after setSectionConfigs, so the trigger is added once the section
        // exists.
        addUpdateTrigger(StyleSettingStyleUpdateTrigger())
    }

    /**
     * The base scroll happens first; the screen view is logged on every call, not once per
     * fragment.
     */
    override fun scrollToSelectedRow(animated: Boolean) {
        super.scrollToSelectedRow(animated)

        FIRAnalyticsWrapper.shared.logScreen("Style - Setting - Style")
    }

    // The rows' titles, values and actions, each built from its own provider class.
    private fun introOnOffTitle() = IntroOnOffTitle()
    private fun introOnOffValue(controller: StyleController) = IntroOnOffValue(controller)
    private fun introOnOffChanged(controller: StyleController) = IntroOnOffChangeHandler(controller)
    private fun endingOnOffTitle() = EndingOnOffTitle()
    private fun endingOnOffValue(controller: StyleController) = EndingOnOffValue(controller)
    private fun endingOnOffChanged(controller: StyleController) = EndingOnOffChangeHandler(controller)
    private fun introEndingExplanationMessage() = IntroEndingExplanationText()
    private fun dynamicsControlTitle() = OpenListTitle()
    private fun dynamicsControlValue(controller: StyleController) = OpenListValue(controller)
    private fun dynamicsControlClick(types: List<StyleDynamicsControlType>, controller: StyleController, fragment: StyleSettingStyleFragment) =
        DynamicsControlTableOpener(types, controller, fragment)
    private fun dynamicsControlExplanationMessage() = DynamicsControlExplanationText()
    /**
     * Returns the TimingTitleProvider object itself rather than constructing a new instance like
     * the other factories.
     */
    private fun autoSectionChangeTimingTitle() = TimingTitleProvider
    private fun autoSectionChangeTimingOptions(timings: List<AutoSectionChangeTiming>) = TimingTitles(timings)
    private fun autoSectionChangeTimingSelectedIndex(timings: List<AutoSectionChangeTiming>, controller: StyleController) =
        TimingSelectedIndexProvider(timings, controller)
    private fun autoSectionChangeTimingSelected(controller: StyleController, timings: List<AutoSectionChangeTiming>) =
        TimingClickHandler(controller, timings)
    private fun autoSectionChangeSensitivitySelectedIndex(sensitivities: List<AutoSectionChangeSensitivity>, controller: StyleController) =
        SensitivitySelectedIndexProvider(sensitivities, controller)
    private fun autoSectionChangeSensitivitySelected(controller: StyleController, sensitivities: List<AutoSectionChangeSensitivity>) =
        SensitivityClickHandler(controller, sensitivities)
    private fun tempoTitle() = TempoSegmentTitle()
    private fun tempoOptions(types: List<StyleTempoResetType>) = TempoSegmentTitles(types)
    private fun tempoSelectedIndex(types: List<StyleTempoResetType>, controller: StyleController) = TempoSegmentSelectedIndex(types, controller)
    /**
     * Builds the selection handler for the tempo segment from the controller and the lock/reset
     * list.
     */
    private fun tempoSelected(controller: StyleController, types: List<StyleTempoResetType>) =
        StyleSettingStyleFragmentMakeTempoCellSegmentCell4(controller, types)
    /**
     * The only message factory here that passes toString() of its object instead of the object
     * itself.
     */
    private fun tempoResetTypeExplanationMessage() = StyleSettingStyleFragmentMakeTempoResetTypeExplanationCell1().toString()

    companion object {
        const val zero: Int = 0
    }
}
